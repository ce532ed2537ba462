/*
 * Lists live effects in a RecyclerView and shows a check image on the row whose item name matches
 * the current selection. Each bind stores the row position as a tag on the row frame. A click
 * reads that tag back and stops at an unlock request for a locked wave effect. Otherwise a new
 * selection rebinds all rows and pushes the chosen item into the settings activity. Selection is
 * tracked by name only, so items sharing a name would all show as selected.
 */
package launcher.note10.launcher.liveEffect;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.note10.launcher.liveEffect.wave.WaveItem;

import unnamed.UnlockHelper;

public final class LiveEffectSettingAdapter extends RecyclerView.Adapter<LiveEffectSettingAdapter$ViewHolder>
        implements View.OnClickListener {
    private final ArrayList<LiveEffectItem> mItems;
    private LiveEffectSettingAdapter$OnItemClickListener mListener;
    private final LiveEffectSettingActivity mContext;
    /**
     * Name of the selected item, compared with TextUtils.equals, which treats two nulls as equal.
     */
    private String mSelectName;

    public LiveEffectSettingAdapter(LiveEffectSettingActivity context, ArrayList<LiveEffectItem> items, String select) {
        mContext = context;
        mSelectName = select;
        mItems = items;
    }

    @Override
    public final int getItemCount() {
        return mItems.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull LiveEffectSettingAdapter$ViewHolder holder, int position) {
        LiveEffectSettingAdapter$ViewHolder.getItemImage(holder).setImageResource(mItems.get(position).getImageID());
        LiveEffectSettingAdapter$ViewHolder.getItemText(holder).setText(mItems.get(position).getTextID());
        // The marker follows the stored name, not a position, so it stays correct after rows are
        // rebound or recycled.
        if (TextUtils.equals(mSelectName, mItems.get(position).getName())) {
            LiveEffectSettingAdapter$ViewHolder.getSelectImage(holder).setVisibility(View.VISIBLE);
        } else {
            LiveEffectSettingAdapter$ViewHolder.getSelectImage(holder).setVisibility(View.GONE);
        }
        // Stores the position at bind time; onClick casts this tag back to int, so no other tag
        // type may be set on the frame.
        LiveEffectSettingAdapter$ViewHolder.getItemView(holder).setTag(position);
    }

    public final void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.fl_item) {
            final int position = (int) view.getTag();
            LiveEffectItem item = mItems.get(position);
            // A wave item needs an unlock first; the click ends here and the selection is left
            // unchanged.
            if (item instanceof WaveItem && !UnlockHelper.isUnlocked(mContext)) {
                UnlockHelper.requestUnlock(mContext);
                return;
            }
            // Clicking the item that is already selected does nothing.
            if (!TextUtils.equals(item.getName(), mSelectName)) {
                mSelectName = item.getName();
                // A full refresh is used so that both the old and the new row update their marker.
                notifyDataSetChanged();
                // With no listener set, only the marker moves and the activity is not updated.
                if (mListener != null) {
                    // The listener belongs to the settings activity; apply the new selection to it.
                    LiveEffectSettingActivity activity = (LiveEffectSettingActivity) ((LiveEffectSettingActivity$1) mListener).activity;
                    LiveEffectSettingActivity.setSelectItem(activity, item);
                    LiveEffectSettingActivity.setSelectItemName(activity, item.getName());
                    LiveEffectSettingActivity.applyLiveEffectItem(activity);
                    // A breath light item carries its own colors. These are copied into the
                    // activity, then into the running breath light, then into the color grid.
                    if (LiveEffectSettingActivity.getSelectItem(activity) instanceof BreathLightItem) {
                        LiveEffectSettingActivity.setBreathLightColors(activity,
                                ((BreathLightItem) LiveEffectSettingActivity.getSelectItem(activity)).getBreathColors());
                        LiveEffectSettingActivity.getLiveEffectSurfaceView(activity).getBreathLight()
                                .setBreathColors(LiveEffectSettingActivity.getBreathLightColors(activity));
                        LiveEffectSettingActivity.setupColorGrid(activity, LiveEffectSettingActivity.getBreathLightColors(activity));
                    }
                }
            }
        }
    }

    @NonNull
    public final LiveEffectSettingAdapter$ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_particle_item_vertical, parent, false);
        return new LiveEffectSettingAdapter$ViewHolder(this, itemView);
    }

    public final void setOnItemClickListener(LiveEffectSettingAdapter$OnItemClickListener listener) {
        mListener = listener;
    }
}
