package launcher.note10.launcher.welcomeguide;

/** Told when the frequent-apps page of the welcome guide closes. */
public interface CommonAppRankView$OnHideListener {
    void isHide();
}
