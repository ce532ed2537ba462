/*
 * Binds a list of picture effect options into a RecyclerView and tracks which option value is
 * selected. Rows are inflated from picture_effect_adapter_item, bound from the item list and
 * tagged with their position. A click looks the item up by that tag and asks the listener; on
 * approval it stores the new value and rebinds all rows so the selection mark moves. setValue
 * changes the selection from outside in the same way.
 */
package launcher.note10.launcher.liveEffect;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class PictureEffectSettingAdapter extends RecyclerView.Adapter<PictureEffectSettingAdapter$ViewHolder>
        implements View.OnClickListener {

    /**
     * The list is kept by reference, so later changes to it show on the next bind; an initValue
     * matching no item leaves nothing marked.
     */
    public PictureEffectSettingAdapter(String initValue, ArrayList<PictureEffectSettingAdapter$Item> items) {
        this.mItems = items;
        this.mValue = initValue;
    }

    private final ArrayList<PictureEffectSettingAdapter$Item> mItems;

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PictureEffectSettingAdapter$ViewHolder holder, int position) {
        final PictureEffectSettingAdapter$Item item = mItems.get(position);
        // set image
        PictureEffectSettingAdapter$ViewHolder.getIvItemOf(holder).setImageResource(item.getImageID());

        // The row whose label equals the more_string resource is handled apart: a fixed image
        // size, no label and no selection mark.
        if (TextUtils.equals(PictureEffectSettingAdapter$Item.getTextOf(item),
                PictureEffectSettingAdapter$ViewHolder.getItemOf(holder).getContext().getResources()
                        .getString(R.string.more_string))) {
            // this is the more item
            final ViewGroup.LayoutParams lp = PictureEffectSettingAdapter$ViewHolder.getIvItemOf(holder).getLayoutParams();
            // 50 dp in pixels using the system density; at density 3.0 this gives 150.
            lp.width = (int) (Resources.getSystem().getDisplayMetrics().density * 50.0f);
            lp.height = (int) (50.0f * Resources.getSystem().getDisplayMetrics().density);
            PictureEffectSettingAdapter$ViewHolder.getTvItemOf(holder).setText("");
            PictureEffectSettingAdapter$ViewHolder.getIvSelectOf(holder).setVisibility(View.GONE);
        } else {
            // set text
            final ViewGroup.LayoutParams lp = PictureEffectSettingAdapter$ViewHolder.getIvItemOf(holder).getLayoutParams();
            // Restores the size captured at inflation, because a recycled holder may have been
            // bound as the more row before.
            lp.width = mIvWidth;
            lp.height = mIvHeight;
            PictureEffectSettingAdapter$ViewHolder.getIvItemOf(holder).setLayoutParams(lp);
            PictureEffectSettingAdapter$ViewHolder.getTvItemOf(holder).setText(item.getText());
            // set select image
            if (TextUtils.equals(mValue, item.getValue())) {
                PictureEffectSettingAdapter$ViewHolder.getIvSelectOf(holder).setVisibility(View.VISIBLE);
            } else {
                PictureEffectSettingAdapter$ViewHolder.getIvSelectOf(holder).setVisibility(View.GONE);
            }
        }

        if (item.isShowerCustomText()) {
            PictureEffectSettingAdapter$ViewHolder.getTvCustomOf(holder).setVisibility(View.VISIBLE);
            PictureEffectSettingAdapter$ViewHolder.getTvCustomOf(holder).setText(item.getCustomText());
        } else {
            PictureEffectSettingAdapter$ViewHolder.getTvCustomOf(holder).setVisibility(View.GONE);
        }
        // The tag lets onClick find the item; it is the position at bind time.
        PictureEffectSettingAdapter$ViewHolder.getItemOf(holder).setTag(position);
    }

    private String mValue;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_item) {
            final int position = (int) v.getTag();
            final PictureEffectSettingAdapter$Item item = mItems.get(position);
            final String value = item.getValue();
            // Without a listener a click does nothing; a false return leaves the selection
            // unchanged.
            if (null != mListener) {
                if (mListener.onItemClick(value)) {
                    mValue = value;
                    notifyDataSetChanged();
                }
            }
        }
    }

    @NonNull
    @Override
    public PictureEffectSettingAdapter$ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picture_effect_adapter_item, parent, false);
        final PictureEffectSettingAdapter$ViewHolder holder = new PictureEffectSettingAdapter$ViewHolder(this, v);
        // Keep the inflated image size so ordinary rows can restore it.
        final ViewGroup.LayoutParams lp = PictureEffectSettingAdapter$ViewHolder.getIvItemOf(holder).getLayoutParams();
        // Every holder comes from the same layout, so the latest created holder's size stands for
        // all ordinary rows.
        mIvWidth = lp.width;
        mIvHeight = lp.height;
        return holder;
    }

    private int mIvWidth;
    private int mIvHeight;

    private PictureEffectSettingAdapter$OnItemClickListener mListener;

    public void setOnItemClickListener(PictureEffectSettingAdapter$OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setValue(String value) {
        // Skips the full rebind when the value did not change.
        if (TextUtils.equals(mValue, value)) return;
        this.mValue = value;
        notifyDataSetChanged();
    }
}
