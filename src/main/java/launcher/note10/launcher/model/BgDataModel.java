package launcher.note10.launcher.model;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.note10.launcher.ItemInfo;

/** The items of a workspace being loaded: all by id, and those on the workspace and dock. */
public class BgDataModel {
    public final HashMap<Object, ItemInfo> itemsIdMap = new HashMap<>();
    public final ArrayList<ItemInfo> workspaceItems = new ArrayList<>();
}
