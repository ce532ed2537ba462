package unnamed;

import kotlin.jvm.functions.Function1;

/** A sheet of apps: the one tapped goes to onAppSelected and the sheet closes (ClickDispatcher 4). */
public abstract class AppPickerDialog extends DimlessBottomSheetFragment {
    public Function1 onAppSelected = app -> null;
}
