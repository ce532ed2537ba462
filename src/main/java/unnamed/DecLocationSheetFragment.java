/*
 * Bottom sheet with up to three seek bars, inflated through data binding. The mode field, chosen
 * before the view is built, decides whether the first two rows show, and each seek bar gets its
 * own listener that holds this fragment.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import launcher.note10.launcher.R;

public final class DecLocationSheetFragment extends BottomSheetDialogFragment {

    public IconDecLocationBottomLayoutBinding binding;
    public int mode;
    public TransformListener listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog res = super.onCreateDialog(savedInstanceState);
        // A dim of 0.1 leaves the screen behind the sheet almost undimmed; the window is read
        // right after super creates the dialog, before it is shown.
        res.getWindow().setDimAmount(0.1f);
        return res;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id = IconDecLocationBottomLayoutBinding.DEFAULT_FLAGS;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        IconDecLocationBottomLayoutBinding binding = (IconDecLocationBottomLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.icon_dec_location_bottom_layout, container, false, null);
        this.binding = binding;
        // mode must be set before onCreateView runs; with mode 3 only the third row stays visible,
        // while the hidden first and second bars still get listeners.
        if (mode == 3) {
            binding.firstLabel.setVisibility(View.GONE);
            this.binding.firstValue.setVisibility(View.GONE);
            this.binding.firstSeekBar.setVisibility(View.GONE);
            this.binding.secondLabel.setVisibility(View.GONE);
            this.binding.secondValue.setVisibility(View.GONE);
            this.binding.secondSeekBar.setVisibility(View.GONE);
        }
        // The first and third bars share DecSeekBarListener, told apart by the 0 and 1 argument,
        // while the second bar uses its own listener class.
        this.binding.firstSeekBar.setOnSeekBarChangeListener(new DecSeekBarListener(this,0));
        this.binding.secondSeekBar.setOnSeekBarChangeListener(new DecSecondSeekBarListener(this,0));
        this.binding.thirdSeekBar.setOnSeekBarChangeListener(new DecSeekBarListener(this,1));
        return this.binding.getRoot();
    }
}
