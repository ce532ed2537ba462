package unnamed;

/** An item of a toggle section; the switch it sets is its host's (DispatchTask2 3). */
public class ToggleItemController {
    public final ToggleSectionController host;

    public ToggleItemController(ToggleSectionController host) {
        this.host = host;
    }
}
