/*
 * Holds the views of one effect grid cell for the adapter: the picture, the selection mark, the
 * label and the clickable frame. The frame's click listener is the adapter, which reads the cell
 * position from the frame's tag set during binding.
 */
package launcher.note10.launcher.liveEffect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

final class LiveEffectContainerView$Adapter$ViewHolder extends RecyclerView.ViewHolder {

    // == 变量 ==
    private final View item;
    private final ImageView ivItem;
    private final ImageView ivSelect;
    private final TextView tvItem;

    // 生命周期
    public LiveEffectContainerView$Adapter$ViewHolder(@NonNull LiveEffectContainerView$Adapter adapter, View itemView) {
        super(itemView);
        this.ivItem = itemView.findViewById(R.id.iv_item);
        this.ivSelect = itemView.findViewById(R.id.iv_select);
        this.tvItem = itemView.findViewById(R.id.tv_item);
        this.item = itemView.findViewById(R.id.fl_item);
        // 特效窗口项
        this.item.setOnClickListener(adapter);
    }

    // == 访问函数 ==
    public static View getItem(LiveEffectContainerView$Adapter$ViewHolder o) {
        return o.item;
    }

    public static ImageView getIvItem(LiveEffectContainerView$Adapter$ViewHolder o) {
        return o.ivItem;
    }

    public static ImageView getIvSelect(LiveEffectContainerView$Adapter$ViewHolder o) {
        return o.ivSelect;
    }

    public static TextView getTvItem(LiveEffectContainerView$Adapter$ViewHolder o) {
        return o.tvItem;
    }

}
