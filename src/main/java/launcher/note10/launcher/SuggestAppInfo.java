package launcher.note10.launcher;

/** An app shown in the drawer's suggestion rows; infoType tells the corner mark it gets. */
public class SuggestAppInfo extends AppInfo {
    public int infoType;
}
