/*
 * Lists border-type previews and shows a check image on the entry whose borderType equals the
 * current selection. Each bound row stores its position in its tag. onClick reads that position
 * back, makes that entry's type the selection, pushes it into the setting activity and its live
 * preview, then rebinds every row so the check mark moves.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class BorderTypeAdapter extends RecyclerView.Adapter<BorderTypeAdapter$ViewHolder> implements View.OnClickListener {
    private final ArrayList<BorderType> mBorderTypes;
    private BorderTypeAdapter$OnItemClickListener mListener;
    /**
     * The selected border type value, compared with each entry's borderType rather than with a
     * list position.
     */
    private int mBorderType;

    public BorderTypeAdapter(int i, ArrayList<BorderType> arrayList) {
        mBorderType = i;
        mBorderTypes = arrayList;
    }

    @Override
    public final int getItemCount() {
        return mBorderTypes.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull BorderTypeAdapter$ViewHolder viewHolder, int i) {
        // The tag is the position that onClick turns back into a list entry.
        BorderTypeAdapter$ViewHolder.getItemView(viewHolder).setTag(i);
        BorderTypeAdapter$ViewHolder.getItemImage(viewHolder).setImageResource((mBorderTypes.get(i)).resourcesId);
        if (mBorderType == (mBorderTypes.get(i)).borderType) {
            BorderTypeAdapter$ViewHolder.getSelectImage(viewHolder).setVisibility(View.VISIBLE);
        } else {
            BorderTypeAdapter$ViewHolder.getSelectImage(viewHolder).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.fl_item) {
            int intValue = (Integer) view.getTag();
            int borderType = mBorderType = (mBorderTypes.get(intValue)).borderType;
            if (mListener != null) {
                // the listener is the setting activity's own listener; apply the new border type to its preview
                RGBLightSettingActivity activity = ((RGBLightSettingActivity$1) mListener).activity;
                RGBLightSettingActivity.setBorderType(activity, borderType);
                // The light gets the activity's stored border width together with the type just
                // set.
                RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight()
                        .setBorderWidthAndType(RGBLightSettingActivity.getBorderWidth(activity),
                                RGBLightSettingActivity.getBorderType(activity));
            }
            // Rebinding every row both shows the new check and hides the old one.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public final BorderTypeAdapter$ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BorderTypeAdapter$ViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rgb_border_type_item, null, false));
    }

    /**
     * Lets outside code change the selection; every row is rebound to show it.
     */
    public final void setBorderType(int i) {
        mBorderType = i;
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(BorderTypeAdapter$OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }
}
