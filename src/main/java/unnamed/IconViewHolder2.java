/*
 * Plain view holder for an icon and a label. The constructor leaves both fields null, so the
 * caller must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder2 extends RecyclerView.ViewHolder {
  public ImageView iconView;
  public TextView labelView;

  public IconViewHolder2(View itemView) {
    super(itemView);
  }
}
