/*
 * Builds a bottom sheet that edits a Logo's rotation, offset and size through seek bars.
 * onCreateView inflates the binding, sets each bar from the logo's current values and attaches one
 * shared JsBridge as the listener of all six items. logo must be assigned before the view is
 * created, because getLogo fails on null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnerel.edit.studio.bean.Logo;

import launcher.note10.launcher.R;

public final class LogoEditBottomFragment extends DimlessBottomSheetFragment {
    public LibLogoEditBottomBinding binding;

    public Logo logo;

    public final LibLogoEditBottomBinding getBinding() {
        LibLogoEditBottomBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // If the helper returns instead of throwing, throw null raises a NullPointerException, so
        // this getter never returns null.
        CommonUtils.throwUninitializedProperty("binding");
        throw null;
    }

    public final Logo getLogo() {
        Logo logo = this.logo;
        if (logo != null) {
            return logo;
        }
        CommonUtils.throwUninitializedProperty("logo");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        int i = LibLogoEditBottomBinding.initMarker;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        LibLogoEditBottomBinding inflate = (LibLogoEditBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lib_logo_edit_bottom_container, container, false, null);
        inflate.getClass();
        this.binding = inflate;
        JsBridge jsBridge = new JsBridge(this, 11);
        // the rotation seek bar starts at -180 degrees
        getBinding().rotationItem.seekBarLayout.seekBar.setProgress((int) getLogo().getRotation() + 180);
        // An offset of -0.5 maps to 0, 0 maps to 50 and 0.5 maps to 100, matching the max of 100
        // set next. A dx of 0.257 gives 75.7, which is truncated to 75.
        getBinding().offsetXItem.seekBarLayout.seekBar.setProgress((int) ((getLogo().getOffset().getDx() * 100) + 50));
        getBinding().offsetXItem.seekBarLayout.seekBar.setMax(100);

        getBinding().offsetYItem.seekBarLayout.seekBar.setProgress((int) ((getLogo().getOffset().getDy() * 100) + 50));
        getBinding().offsetYItem.seekBarLayout.seekBar.setMax(100);

        // A size of 0.8 maps to progress 80.
        getBinding().sizeItem.seekBarLayout.seekBar.setProgress((int) (getLogo().getSize() * 100));
        getBinding().rotationItem.listener = jsBridge;
        getBinding().sizeItem.listener = jsBridge;
        getBinding().offsetXItem.listener = jsBridge;
        getBinding().offsetYItem.listener = jsBridge;
        getBinding().fifthItem.listener = jsBridge;

        getBinding().sixthItem.listener = jsBridge;

        getBinding().iconPackLabel.setText("当前IconPack: Default");

        getBinding().iconPackButton.setOnClickListener(new ActionClickListener2(this, 11));

        return getBinding().getRoot();
    }
}
