package unnamed;

/** A sticker of the DIY wallpaper's list: its picture's address, its kind and whether it has loaded. */
public final class DiyMaterialItem {
    public String url;
    public String type;
    public boolean available;
}
