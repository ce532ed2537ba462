/*
 * Declares an empty interface; implementers have no methods to provide.
 */
package launcher.note10.launcher;

public interface CustomContentCallbacks {
}
