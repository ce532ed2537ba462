/*
 * Eleven lowercase media type constants; valueOf matches only their exact lowercase names.
 */
package unnamed;

public enum MediaType {
   all,
   aural,
   braille,
   embossed,
   handheld,
   print,
   projection,
   screen,
   speech,
   tty,
   tv;

   private MediaType() {
   }
}
