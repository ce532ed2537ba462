/*
 * Runnable that applies one boolean to a target chosen by kind. Kinds 0 to 5 set the checked state
 * of the switch in a particular section view, reaching it through the payload's holder. Any other
 * kind writes the value to a content provider and mirrors it into shared preferences. The
 * payload's class must match the kind, or the cast in run throws ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;

public final class DispatchTask2 implements Runnable {
    /**
     * Picks the branch in run: 0 to 5 name switch targets, and every other value selects the
     * provider write.
     */
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public DispatchTask2(Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((ToggleSectionController) ((TypedHolder) payload).target).sectionView.getSwitchView().setChecked(flag);
                return;
            case 1:
                ((IconBackListener) payload).host.sectionView.getSwitchView().setChecked(flag);
                return;
            case 2:
                ((ToggleOptionController) ((ControllerAdapter) payload).payload).sectionView.getSwitchView().setChecked(flag);
                return;
            case 3:
                ((ToggleItemController) payload).host.sectionView.getSwitchView().setChecked(flag);
                return;
            case 4:
                ((IconMaskSectionPresenter) ((TypedHolder) payload).target).maskSectionView.getSwitchView().setChecked(flag);
                return;
            case 5:
                ((ThemePreviewHolder) ((TypedHolder) payload).target).owner.getSwitchView().setChecked(flag);
                return;
            default:
                CursorHelper cursorHelper = (CursorHelper) payload;
                ContentValues contentValues = new ContentValues();
                contentValues.put("boolean_value", Boolean.valueOf(flag));
                // The row count decides the mirror: the preference is written only when the
                // provider reports exactly one updated row for the icon_themed URI. Zero rows
                // leave the stored flag unchanged.
                if (((ContentResolver) cursorHelper.resolver).update(((GridProviderHelper) cursorHelper.uriHelper).buildUri("icon_themed"), contentValues, null, null) == 1) {
                    ((SharedPreferences) ((LoadingDialog) cursorHelper.prefsHolder).value).edit().putBoolean("themepicker_themed_icon_enabled", flag).apply();
                    return;
                }
                return;
        }
    }
}
