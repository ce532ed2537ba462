/*
 * Caches one row's icon, summary and title views; the adapter sets these fields right after
 * construction, before any bind.
 */
package launcher.note10.launcher.setting.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class SearchFragment$SettingHolder extends RecyclerView.ViewHolder {
    ImageView iconIv;
    TextView summaryTv;
    TextView titleTv;

    public SearchFragment$SettingHolder(View itemView) {
        super(itemView);
    }
}
