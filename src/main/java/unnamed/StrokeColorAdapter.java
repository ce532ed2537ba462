/*
 * RecyclerView adapter that lists stroke colour choices as square icon tiles with a title. Two
 * parallel arrays give each position its drawable and its label, and the attached RecyclerView's
 * width sizes each tile. The ThemePreviewHolder passed in supplies the selected position, and each
 * tile's click listener receives this adapter and its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

public final class StrokeColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * strokeDrawables and strokeNames are indexed by the same position, so they must keep the same
     * length and order; getItemCount reads only the drawable array.
     */
    public int[] strokeDrawables = {
            R.drawable.theme_stroke_color_none, R.drawable.theme_stroke_color_transparent,
            R.drawable.theme_stroke_color_white, R.drawable.theme_stroke_color_blue,
            R.drawable.theme_stroke_color_green, R.drawable.theme_stroke_color_pink,
            R.drawable.theme_stroke_color_autofit, R.drawable.theme_stroke_color_more
    };

    /**
     * Set in onAttachedToRecyclerView and null until then; onBindViewHolder reads its measured
     * width.
     */
    public RecyclerView recyclerView;
    public String[] strokeNames = {
            "None", "Translucent",
            "White", "Blue", "Green",
            "Pink", "Auto fit", "More"
    };
    public final ThemePreviewHolder listener;
    public final Context context;
    public StrokeColorAdapter(ThemePreviewHolder listener, Context context) {
        super();
        this.listener = listener;
        this.previewHolder = listener;
        this.context = context;
        context.getResources().getDisplayMetrics();
        // For this one package both lists are replaced with the same eight entries, with Auto fit
        // moved to the second slot; the two arrays are swapped together so labels still match
        // icons.
        if (context.getPackageName().equals("com.newdroid.launcher")) {
            strokeDrawables = new int[]{
                    R.drawable.theme_stroke_color_none, R.drawable.theme_stroke_color_autofit,
                    R.drawable.theme_stroke_color_transparent, R.drawable.theme_stroke_color_white,
                    R.drawable.theme_stroke_color_blue, R.drawable.theme_stroke_color_green,
                    R.drawable.theme_stroke_color_pink, R.drawable.theme_stroke_color_more
            };
            strokeNames = new String[]{
                    "None", "Auto fit",
                    "Translucent", "White", "Blue",
                    "Green", "Pink", "More"
            };
        }
    }

    @Override
    public final int getItemCount() {
        return strokeDrawables.length;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        StrokeColorViewHolder holder = (StrokeColorViewHolder) viewHolder;
        ViewGroup.LayoutParams layoutParams = holder.binding.iconFrame.getLayoutParams();
        // Each tile is a square a quarter of the list's measured width; for example, 1080 px gives
        // 270 by 270 for both the frame and the icon.
        int spanWidth = recyclerView.getMeasuredWidth() / 4;
        int spanHeight = recyclerView.getMeasuredWidth() / 4;
        layoutParams.height = spanHeight;
        layoutParams.width = spanWidth;
        spanWidth = recyclerView.getMeasuredWidth() / 4;
        spanHeight = recyclerView.getMeasuredWidth() / 4;
        ViewGroup.LayoutParams layoutParamsRightIcon = holder.binding.rightIcon.getLayoutParams();
        layoutParamsRightIcon.height = spanHeight;
        layoutParamsRightIcon.width = spanWidth;
        // Both branches are needed because holders are reused; without the else branch a recycled
        // tile would keep its old selected state.
        if(listener.selectedPosition == position){
            holder.binding.rightIcon.setSelected(true);

        }else {
            holder.binding.rightIcon.setSelected(false);
        }
        int drawableId = strokeDrawables[position];

        holder.binding.rightIcon.setImageDrawable(AppCompatResources.getDrawable(this.context, drawableId));

        holder.binding.titleText.setText(strokeNames[position]);
        // A new listener is made on each bind so that it carries this position.
        holder.binding.rightIcon.setOnClickListener(new IconStrokeClickListener(this,position));
        return;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconStrokeEditItemBinding layout = (IconStrokeEditItemBinding)DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.icon_stroke_edit_item, parent, false, null);
        StrokeColorViewHolder holder = new StrokeColorViewHolder(layout.getRoot());
        // The holder keeps the binding so onBindViewHolder can reach the frame, icon and title
        // views.
        holder.binding = layout;
        return holder;
    }

    // The same holder as listener, under the name the stroke colour preference reads.
    public final ThemePreviewHolder previewHolder;
}
