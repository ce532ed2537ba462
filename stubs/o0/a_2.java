package o0;

/**
 * Stand-in for a minified class of the cross-promotion SDK (com.da.config), which is not built
 * into this app: one promotion, an app to recommend (a) or, when that is empty, an H5 game (d).
 */
public class a_2 {
    public String a;
    public String d;
    /** The promoted app's package and the address of its picture, GIF or video. */
    public String packageName;
    public String url;
}
