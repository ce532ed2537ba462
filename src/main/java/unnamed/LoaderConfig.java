package unnamed;

/** How the shared image loader is made (its defaults). */
public final class LoaderConfig {
}
