package launcher.note10.launcher.dragndrop;

/** How a drag was started. */
public class DragOptions {
    public boolean isAccessibleDrag;
}
