/*
 * Contract for a list host: it reports its item count, views, position and span count, accepts new
 * data, loading state and a position, and loads images into views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public interface ItemListCallback {
    int getItemCount();
    View getItem(int index);
    void setItems(ArrayList<?> data);
    void refresh();
    void setLoading(boolean isLoading);
    void setPosition(int position);
    int getCurrentPosition();
    void loadImageInto(ImageView view);
    FloatPoint getViewHolder(int position);
    int getSpanCount();
}
