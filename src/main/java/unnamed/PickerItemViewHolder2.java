/*
 * View holder with an icon and four text views (primary, secondary, tertiary and footer), all
 * assigned by its creator after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PickerItemViewHolder2 extends RecyclerView.ViewHolder {
    public TextView footerText;
    public ImageView iconView;
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;

    public PickerItemViewHolder2(View itemView) {
        super(itemView);
    }
}
