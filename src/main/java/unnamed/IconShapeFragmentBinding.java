/*
 * Data binding for the icon shape settings screen. The constructor passes each shape radio button,
 * container and label to the base binding. The pendingFlags field, guarded by the binding's own
 * lock, records whether a rebind is due. invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it because this binding holds no
 * variables. viewIdIndexes assigns every layout view ID a fixed index from 1 to 57.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import launcher.note10.launcher.R;

public final class IconShapeFragmentBinding extends IconShapeFragmentBindingBase {
    /**
     * Filled once when the class loads. Each layout ID is mapped to the index of its view in the
     * binding, with no gaps and each index used once.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Zero means no rebind is due. Every read and write happens while holding the binding's lock.
     */
    public long pendingFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no bound expressions to evaluate, so executing the bindings only marks
            // them as done.
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This reports true only between an invalidateAll call and the next executeBindings
            // call.
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the value 2 makes hasPendingBindings return true until executeBindings
            // clears it.
            this.pendingFlags = 2;
        }
        // requestRebind runs after the lock is released, so the binding's lock is not held while a
        // rebind is being scheduled.
        requestRebind();
    }

    /**
     * Every view is forwarded unchanged to the base binding, in the same order.
     */
    public IconShapeFragmentBinding(DataBindingComponent dataBindingComponent, View root, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, SwitchCompat switchCompat, LinearLayout linearLayout3, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10, RadioButton radioButton11, RadioButton radioButton12, RadioButton radioButton13, RadioButton radioButton14, RadioButton radioButton15, RadioButton radioButton16, RadioButton radioButton17, RadioButton radioButton18, RadioButton radioButton19, RadioButton radioButton20, RadioButton radioButton21, RadioButton radioButton22, RadioButton radioButton23, RadioButton radioButton24, RadioButton radioButton25, RadioButton radioButton26, RadioButton radioButton27, RadioButton radioButton28, RadioButton radioButton29, GridLayout gridLayout, RadioButton radioButton31, RadioButton radioButton32, RadioButton radioButton33, RadioButton radioButton34, RadioButton radioButton35, RadioButton radioButton36, TextView textView, RadioButton radioButton37, RadioButton radioButton38, RadioButton radioButton39, RadioButton radioButton40, RadioButton radioButton41, RadioButton radioButton42, RadioButton radioButton43, RadioButton radioButton44, RadioButton radioButton45) {
        super(dataBindingComponent, root, imageView, frameLayout, linearLayout, linearLayout2, relativeLayout, switchCompat, linearLayout3, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioButton10, radioButton11, radioButton12, radioButton13, radioButton14, radioButton15, radioButton16, radioButton17, radioButton18, radioButton19, radioButton20, radioButton21, radioButton22, radioButton23, radioButton24, radioButton25, radioButton26, radioButton27, radioButton28, radioButton29, gridLayout, radioButton31, radioButton32, radioButton33, radioButton34, radioButton35, radioButton36, textView, radioButton37, radioButton38, radioButton39, radioButton40, radioButton41, radioButton42, radioButton43, radioButton44, radioButton45);
    }


    static {
        // The indices follow the order of the entries. The first group covers the container and
        // header views, and the shape buttons follow from index 13.
        viewIdIndexes.put(R.id.fragment_container, 1);
        viewIdIndexes.put(R.id.back, 2);
        viewIdIndexes.put(R.id.preview_icons, 3);
        viewIdIndexes.put(R.id.legacy_icon, 4);
        viewIdIndexes.put(R.id.content, 5);
        viewIdIndexes.put(R.id.main_settings, 6);
        viewIdIndexes.put(R.id.enable_icon_shape, 7);
        // Two entries use framework IDs from android.R rather than the app's own R class.
        viewIdIndexes.put(android.R.id.title, 8);
        viewIdIndexes.put(android.R.id.widget_frame, 9);
        viewIdIndexes.put(R.id.icon_theme_masking, 10);
        viewIdIndexes.put(R.id.shape_group, 11);
        viewIdIndexes.put(R.id.flower_shape_container, 12);
        viewIdIndexes.put(R.id.shape_flower_1, 13);
        viewIdIndexes.put(R.id.shape_flower_2, 14);
        viewIdIndexes.put(R.id.shape_flower_3, 15);
        viewIdIndexes.put(R.id.shape_flower_4, 16);
        viewIdIndexes.put(R.id.shape_flower_5, 17);
        viewIdIndexes.put(R.id.shape_flower_6, 18);
        viewIdIndexes.put(R.id.shape_flower_7, 19);
        viewIdIndexes.put(R.id.shape_flower_8, 20);
        viewIdIndexes.put(R.id.shape_flower_9, 21);
        viewIdIndexes.put(R.id.shape_flower_10, 22);
        viewIdIndexes.put(R.id.shape_flower_11, 23);
        viewIdIndexes.put(R.id.shape_flower_12, 24);
        viewIdIndexes.put(R.id.shape_other_title, 25);
        viewIdIndexes.put(R.id.shape_none, 26);
        viewIdIndexes.put(R.id.shape_square_small_corners, 27);
        viewIdIndexes.put(R.id.shape_rounded_square, 28);
        viewIdIndexes.put(R.id.shape_squircle, 29);
        viewIdIndexes.put(R.id.shape_square, 30);
        viewIdIndexes.put(R.id.shape_circle, 31);
        viewIdIndexes.put(R.id.shape_teardrop, 32);
        viewIdIndexes.put(R.id.shape_hexagon, 33);
        viewIdIndexes.put(R.id.shape_4, 34);
        viewIdIndexes.put(R.id.shape_amber, 35);
        viewIdIndexes.put(R.id.shape_stamp, 36);
        viewIdIndexes.put(R.id.shape_octagon, 37);
        viewIdIndexes.put(R.id.shape_lemon, 38);
        viewIdIndexes.put(R.id.shape_hive, 39);
        viewIdIndexes.put(R.id.shape_round_pentagon, 40);
        viewIdIndexes.put(R.id.shape_round_rectangle, 41);
        viewIdIndexes.put(R.id.shape_heart, 42);
        viewIdIndexes.put(R.id.shape_star, 43);
        viewIdIndexes.put(R.id.shape_1, 44);
        viewIdIndexes.put(R.id.shape_2, 45);
        viewIdIndexes.put(R.id.shape_3, 46);
        viewIdIndexes.put(R.id.shape_5, 47);
        viewIdIndexes.put(R.id.shape_6, 48);
        viewIdIndexes.put(R.id.shape_7, 49);
        viewIdIndexes.put(R.id.shape_8, 50);
        viewIdIndexes.put(R.id.shape_9, 51);
        viewIdIndexes.put(R.id.shape_10, 52);
        viewIdIndexes.put(R.id.shape_11, 53);
        viewIdIndexes.put(R.id.shape_12, 54);
        viewIdIndexes.put(R.id.shape_13, 55);
        viewIdIndexes.put(R.id.shape_14, 56);
        viewIdIndexes.put(R.id.shape_15, 57);
    }
}
