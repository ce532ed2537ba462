/*
 * Value holder for an image's name and path, with equality and hash computed over both fields and
 * a readable toString.
 */
package unnamed;

public final class ImageItem {
    public final String name;
    public final String path;

    public ImageItem(String name, String path) {
        this.name = name;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageItem) {
            ImageItem item = (ImageItem) obj;
            if (this.name.equals(item.name) && this.path.equals(item.path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is name hash times 31 plus path hash; for example, a name hash of 2 and a path
        // hash of 5 give 67. A null field throws NullPointerException here and in equals.
        return this.path.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return MathUtils.concat("ImageItem(name=", this.name, ", path=", this.path, ")");
    }
}
