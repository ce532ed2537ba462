/*
 * ArrayAdapter that shows IconPackEntry rows, each with a label and an icon, inflating
 * R.layout.icon_text_item through host.inflater. getView displays an icon only if its bitmap has
 * not been recycled, and a recycled icon is cleared from its entry. A null icon or one that is not
 * a BitmapDrawable throws inside the try, which is swallowed, so the image stays empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class IconTextAdapter extends ArrayAdapter<IconPackEntry> {
    public final int layoutRes;
    public final AdapterHost host;


    public IconTextAdapter(AdapterHost host, Context context, ArrayList list) {
        super(context, R.layout.icon_text_item, list);
        this.host = host;
        this.layoutRes = R.layout.icon_text_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // With a null parent, layout parameters declared on the item's root are not applied.
            view = this.host.inflater.inflate(layoutRes, null, false);
        }

        IconPackEntry icon = getItem(position);
        ((TextView) view.findViewById(R.id.text)).setText(icon.label);

        ImageView img = (ImageView) view.findViewById(R.id.icon);
        // Cleared first so a reused row never shows the previous entry's icon.
        img.setImageDrawable(null);
        try {
            if (!((BitmapDrawable) icon.icon).getBitmap().isRecycled()) {
                img.setImageDrawable(icon.icon);
            } else {
                icon.icon = null;
            }
        } catch (Exception e) {
        }

        return view;
    }
}
