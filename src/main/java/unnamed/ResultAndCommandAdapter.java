/*
 * Adapts one object to two callback roles, with owner and index fixed at construction: as an
 * activity result callback it hands a picked list to the picture-effect settings activity, and as
 * an accessibility command it sets a side sheet's state.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.List;

import launcher.note10.launcher.liveEffect.PictureEffectSettingActivity;

public final class ResultAndCommandAdapter implements ActivityResultCallback, AccessibilityViewCommand {
    public final Object owner;
    public final int index;

    public ResultAndCommandAdapter(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result list and index are passed to loadPickedImages on the owning activity.
        PictureEffectSettingActivity.loadPickedImages((PictureEffectSettingActivity) owner, index, (List) obj);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The sheet's accessibility action moves it to the state index.
        ((SideSheetBehavior) owner).setState(index);
        return true;
    }
}
