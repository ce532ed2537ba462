package unnamed;

/** Crops bitmaps to a region and hands each result to its DecodeCallback. */
public interface ImageCropper {
}
