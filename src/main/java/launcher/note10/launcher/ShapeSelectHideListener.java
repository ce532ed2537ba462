package launcher.note10.launcher;

/**
 * The launcher behind the welcome guide's theme page: once the page closes, the launcher is told
 * (Launcher.onShapeSelectHidden) and goes on with the guide.
 */
public class ShapeSelectHideListener {
    public final Launcher launcher;

    public ShapeSelectHideListener(Launcher launcher) {
        this.launcher = launcher;
    }
}
