/*
 * Lists the preset RGB light styles with an image and label each, and shows a selection mark on
 * the item whose name equals the stored selection name. Each bound row keeps its position in its
 * tag. onClick reads it, records that item's name, rebinds every row, and hands the matching
 * preset from the activity's own list to setPresetStyle.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class PresetStyleAdapter extends RecyclerView.Adapter<PresetStyleAdapter$ViewHolder> implements View.OnClickListener {
    private final ArrayList<RGBLightItem> mItems;
    private PresetStyleAdapter$OnItemClickListener mListener;
    /**
     * The selection is kept by name and compared with TextUtils.equals, so a null selection
     * matches only an item whose name is also null.
     */
    private String mSelectItemName;

    public PresetStyleAdapter(String selectItemName, ArrayList<RGBLightItem> items) {

        mItems = items;
        mSelectItemName = selectItemName;
    }

    @Override
    public final int getItemCount() {
        return mItems.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull PresetStyleAdapter$ViewHolder viewHolder, int position) {
        PresetStyleAdapter$ViewHolder.getItemView(viewHolder).setTag(position);
        PresetStyleAdapter$ViewHolder.getItemImage(viewHolder).setImageResource(mItems.get(position).getImageID());

        PresetStyleAdapter$ViewHolder.getItemText(viewHolder).setText(mItems.get(position).getTextID());
        if (TextUtils.equals(mSelectItemName, mItems.get(position).getName())) {
            PresetStyleAdapter$ViewHolder.getSelectImage(viewHolder).setVisibility(View.VISIBLE);
        } else {
            PresetStyleAdapter$ViewHolder.getSelectImage(viewHolder).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.item) {
            int intValue = (Integer) view.getTag();
            mSelectItemName = mItems.get(intValue).getName();
            // Rebinding here moves the mark before the activity applies the preset.
            notifyDataSetChanged();
            if (mListener != null) {

                // the listener is the setting activity's own listener
                final RGBLightSettingActivity activity = (RGBLightSettingActivity) ((RGBLightSettingActivity$2) mListener).listener;

                // The position indexes the activity's preset list, so that list must hold the same
                // presets in the same order as mItems.
                activity.setPresetStyle(RGBLightSettingActivity.getPresetStyle(activity).get(intValue));
            }
        }
    }

    @NonNull
    @Override
    public final PresetStyleAdapter$ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PresetStyleAdapter$ViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marquee_prest_item, null));
    }

    public final void setOnItemClickListener(PresetStyleAdapter$OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }
}
