/*
 * Feeds the fragment's search results into a RecyclerView of preference-style rows. The adapter
 * keeps no copy of the list: the item count and each bound row are read from the fragment's result
 * field at call time. Rows are inflated once in onCreateViewHolder with their title, summary and
 * icon views cached in a holder. Each bind then copies one SettingBean into those views and
 * attaches a click listener built from that bean.
 */
package launcher.note10.launcher.setting.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

final class SearchFragment$Adapter extends RecyclerView.Adapter<SearchFragment$SettingHolder> {
    final SearchFragment this$0;

    public SearchFragment$Adapter(SearchFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.this$0.result.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull SearchFragment$SettingHolder holder, int position) {
        SearchFragment$SettingHolder holder2 = holder;
        SearchFragment$SettingBean data = this.this$0.result.get(position);
        holder2.titleTv.setText(data.title);
        String summary = data.summary;
        if (TextUtils.isEmpty(summary)) {
            // An empty or null summary hides the summary line, so the title row stands alone.
            holder2.summaryTv.setVisibility(View.GONE);
        } else {
            // Recycled rows may arrive hidden, so visibility is set back to shown here.
            holder2.summaryTv.setVisibility(View.VISIBLE);
            // The summary gets a trailing marker, so "Grid" shows as "Grid >".
            holder2.summaryTv.setText(summary + " >");
        }
        int iconId = data.iconId;
        // The bean's default iconId is 0, so such a row clears its icon and a recycled view does
        // not keep the previous row's image.
        if (iconId > 0) {
            holder2.iconIv.setImageResource(iconId);
        } else {
            holder2.iconIv.setImageDrawable(null);
        }
        // A fresh listener on every bind captures the bean now shown, so a recycled view never
        // acts on an earlier row's data.
        holder2.itemView.setOnClickListener(new SearchFragment$Adapter$1(this, data));
    }

    @Override
    @NonNull
    public final SearchFragment$SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the cast expects the
        // layout's root to be a ViewGroup.
        ViewGroup linearLayout = (ViewGroup) this.this$0.inflater.inflate(R.layout.pref_layout_material, parent, false);
        SearchFragment$SettingHolder settingHolder = new SearchFragment$SettingHolder(linearLayout);
        // The framework ids are looked up once per holder and reused on every later bind.
        settingHolder.titleTv = (TextView) linearLayout.findViewById(android.R.id.title);
        settingHolder.summaryTv = (TextView) linearLayout.findViewById(android.R.id.summary);
        settingHolder.iconIv = (ImageView) linearLayout.findViewById(android.R.id.icon);
        return settingHolder;
    }
}
