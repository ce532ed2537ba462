package launcher.note10.launcher.welcomeguide;

/** Told when the terms page of the welcome guide closes, so the guide goes on. */
public interface LauncherLoadingTermsView$OnHideListener {
    void isHide();
}
