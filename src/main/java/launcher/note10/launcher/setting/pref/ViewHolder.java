/*
 * Holds the title, icon and check views of one font-picker row, which the adapter looks up once
 * when it creates the row.
 */
package launcher.note10.launcher.setting.pref;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class ViewHolder extends RecyclerView.ViewHolder {
    TextView textTitle;
    ImageView icon;
    CheckedTextView checkBox;

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
