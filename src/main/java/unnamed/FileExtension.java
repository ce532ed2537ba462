package unnamed;

/** The kinds of animation file that are fetched and cached: plain JSON or a zip. */
public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }
}
