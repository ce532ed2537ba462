/*
 * Groups a flat list of gallery images into folders by the name of each image's parent directory,
 * with an "All" folder first that holds every image.
 */
package unnamed;

import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** A folder of gallery images (all images first, then one per folder they are in). */
public final class Folder {
    public final String name;
    public final ArrayList images = new ArrayList();

    public Folder(String name) {
        this.name = name;
    }

    /**
     * Folders keep the order in which they first appear: images in a/x, b/y and a/z give All(3),
     * a(2), b(1). Only the parent's name is the key, so two directories with the same name share
     * one folder.
     */
    public static List<Folder> of(List images) {
        ArrayList<Folder> folders = new ArrayList<>();
        Folder all = new Folder("All");
        folders.add(all);
        LinkedHashMap<String, Folder> byName = new LinkedHashMap<>();
        for (Object object : images) {
            Image image = (Image) object;
            all.images.add(image);
            // An image with no path, or a path with no parent, goes into the folder named by the
            // empty string.
            String parent = image.path == null ? "" : new File(image.path).getParentFile() == null ? "" : new File(image.path).getParentFile().getName();
            Folder folder = byName.get(parent);
            if (folder == null) {
                folder = new Folder(parent);
                byName.put(parent, folder);
                folders.add(folder);
            }
            folder.images.add(image);
        }
        return folders;
    }
}
