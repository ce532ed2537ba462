/*
 * Building the section view inflates the list, attaches the adapter and starts a content request.
 * Both callbacks of that request hand their nodes to post, which rebuilds options on the list's UI
 * thread and refreshes the adapter. Clicks routed from the adapter change the picks and call
 * preview, which writes them through decorator. decorator must therefore be set before the first
 * preview, as IconBackDecSection does in createSectionView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.picker.SectionView;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

import launcher.note10.launcher.R;

/**
 * The decoration section (IconDecAdapter shows it): decoration sets of the content server
 * ("icon_decorator" list), two per row. The picks (selectedOptions, or selectedOption when a set
 * is picked whole) are previewed through decorator (IconBackStore, icon_decorator_name_preview).
 */
public abstract class IconDecPicker implements SectionController {
    public Context context;
    public ArrayList options = new ArrayList();
    public ArrayList selectedOptions = new ArrayList();
    public IconDecOption selectedOption;
    public IconBackStore decorator;
    public RecyclerView listView;
    public SectionView sectionView;

    @Override
    public SectionView createSectionView(Context context) {
        // Inflated with a null parent, so the caller attaches the returned SectionView.
        sectionView = (SectionView) LayoutInflater.from(context).inflate(R.layout.icon_back_section_view, null);
        listView = sectionView.findViewById(R.id.icon_back_rv);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(new IconDecAdapter(this));
        // The request starts only after listView and its adapter exist, because post uses both.
        Request.Companion.requestNodes(context, IconBackSectionController.BASE_URL, "icon_decorator", "icon_decorator",
                new Request.Callback<IconMarkBean>() {
                    @Override
                    public void onResult(ArrayList<NodeBean<IconMarkBean>> list) {
                        post(list);
                    }

                    @Override
                    public void onUpgrade(ArrayList<NodeBean<IconMarkBean>> list) {
                        post(list);
                    }
                }, IconMarkBean.class);
        return sectionView;
    }

    private void post(ArrayList<NodeBean<IconMarkBean>> list) {
        // listView.post runs the rebuild on the view's UI thread, so options and the adapter
        // refresh change together.
        listView.post(() -> {
            options.clear();
            for (NodeBean<IconMarkBean> node : list) {
                IconMarkBean bean = node.getResources();
                // The node's preview is copied into the bean so each option carries it.
                bean.previewUrl = node.getPreview();
                options.add(new IconDecOption(node.getName(), bean, 0));
            }
            listView.getAdapter().notifyDataSetChanged();
        });
    }

    /** Previews the picks. */
    public void preview() {
        // The copy keeps the live selectedOptions out of the store. Single picks take precedence,
        // and selectedOption is sent only when selectedOptions is empty. Empty picks with no
        // selectedOption write an empty name string.
        ArrayList picks = new ArrayList(selectedOptions);
        if (picks.isEmpty() && selectedOption != null) {
            picks.add(selectedOption);
        }
        // The preview flag is set before apply, so this write goes out as a preview.
        decorator.preview = true;
        decorator.apply(picks, new DispatcherKey(21));
        // Refreshing lets the rows redraw after the picks changed.
        listView.getAdapter().notifyDataSetChanged();
    }
}
