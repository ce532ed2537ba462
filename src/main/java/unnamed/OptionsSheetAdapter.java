package unnamed;

import java.util.List;

/** The rows of an options bottom sheet; a tap goes through ClickDispatcher 8. */
public class OptionsSheetAdapter extends OptionsListAdapter {
    public OptionsSheetAdapter(List<OptionsItem> items, Callback onOptionClick) {
        super(items, onOptionClick);
    }

    @Override
    protected int clickKind() {
        return 8;
    }
}
