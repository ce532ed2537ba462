/*
 * Binds the theme entries held by ThemeShapeSelectView to fixed-size cards in a horizontal
 * RecyclerView. Item count, card size and the checked index are read from the owning view on each
 * call, so changes there show only after the adapter is notified. Each bound card gets a click
 * listener that moves the selection, while the checkbox only reflects it.
 */
package launcher.note10.launcher.welcomeguide;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.databinding.ThemeShapeItemsBinding;

final class ThemeShapeAdapter extends RecyclerView.Adapter<ThemeHolder> {

    final ThemeShapeSelectView owner;

    public ThemeShapeAdapter(ThemeShapeSelectView themeShapeSelectView) {
        super();
        this.owner = themeShapeSelectView;
    }

    @Override
    public final int getItemCount() {
        return ThemeShapeSelectView.getItems(owner).size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ThemeHolder holder,
                                       int position) {
        ThemeShapeSelectView owner = this.owner;
        ThemeShapeBean themeShapeBean = (ThemeShapeBean) ThemeShapeSelectView.getItems(owner)
                .get(position);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Width and height come from ThemeShapePreDrawListener, which rebinds every card after
        // measuring the list.
        layoutParams.width = ThemeShapeSelectView.getItemWidth(owner);
        layoutParams.height = ThemeShapeSelectView.getItemHeight(owner);
        ThemeShapeItemsBinding binding = holder.itemsBinding;
        TextView themeTv = binding.themeTv;
        ImageView themeIv = binding.themeIv;
        CheckBox checkbox = binding.checkbox;
        String themeName = themeShapeBean.themeName;
        String url = themeShapeBean.themePreviewUrl;
        themeTv.setText(themeName);
        // A non-empty secondThemeName replaces themeName as the card title; beans default it to an
        // empty string, so most entries keep their normal name.
        if (!TextUtils.isEmpty(themeShapeBean.secondThemeName)) {
            themeTv.setText(themeShapeBean.secondThemeName);
        }
        // A drawable resource wins over the preview URL. Entries built with id 0 are loaded from
        // their URL through Glide, and an entry with neither leaves the image view untouched.
        if (themeShapeBean.themePreviewId != 0) {
            themeIv.setImageResource(themeShapeBean.themePreviewId);
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(owner.getContext()).load(url).into(themeIv);
        }
        // Not clickable, so taps fall through to the root view's listener set below.
        checkbox.setClickable(false);
        if (ThemeShapeSelectView.getChecked(owner) == position) {
            checkbox.setChecked(true);
            checkbox.setBackgroundTintList(ColorStateList.valueOf(
                    owner.getResources().getColor(R.color.colorPrimary)));
            // This flavor overrides the colorPrimary tint just set with a fixed tint.
            if (Utilities.IS_PIE_LAUNCHER) {
                checkbox.setBackgroundTintList(ColorStateList.valueOf(
                        -14195973));
            }
        } else {
            checkbox.setChecked(false);
            themeTv.setTextColor(-1);
            checkbox.setBackgroundTintList(null);
        }
        // A fresh listener is made on each bind. It reads the holder's position at click time, so
        // it stays correct when the holder is reused.
        ThemeItemClickListener listener = new ThemeItemClickListener(this, holder);
        View view = binding.getRoot();
        view.setOnClickListener(listener);
    }

    @Override
    @NonNull
    public final ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                int viewType) {
        LayoutInflater from = LayoutInflater.from(owner.getContext());
        int value = ThemeShapeItemsBinding.defaultValue;
        DataBinderMapperImpl dataBindingMapper = DataBindingUtil.a;
        // Inflated without attaching to the parent, because RecyclerView adds the item view
        // itself.
        Object bindObject = ViewDataBinding.inflateInternal(from, R.layout.theme_shape_items,
                parent, false, null);
        ThemeShapeItemsBinding binding = (ThemeShapeItemsBinding) bindObject;
        ThemeHolder holder = new ThemeHolder(binding.getRoot());
        holder.itemsBinding = binding;
        return holder;
    }
}
