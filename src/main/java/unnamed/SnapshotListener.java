package unnamed;

/** Receives a surface's snapshot as its image. */
public class SnapshotListener {
    public final CachedImage image = new CachedImage();
}
