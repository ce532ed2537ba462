package unnamed;

/** How an icon pack's tile is previewed (IconColorOptionBean.pre_method). */
public final class PreviewMethod {
    public static final String AUTO = "auto";
    public static final String AUTO_FIT = "auto_fit";
    public static final String AUTO_MATCH = "auto_match";

    private PreviewMethod() {
    }
}
