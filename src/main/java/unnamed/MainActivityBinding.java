/*
 * Binding of the icon studio editor screen. Sixteen views are passed in and exposed as final
 * fields, and the root is also kept as taggedView. It binds no variables and watches no fields, so
 * setVariable and onFieldChange always answer false. Its rebind cycle is only a dirty flag that
 * invalidateAll sets before requesting a rebind, executeBindings clears and hasPendingBindings
 * reads.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** activity_main, the editor of the icon studio (built by its mapper). */
public final class MainActivityBinding extends ViewDataBinding {
    /**
     * Maps all seventeen of the screen's view ids, root included, to the distinct numbers 0 to 16,
     * filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.studio_root, 0);
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.editor_layout, 2);
        viewsWithIds.put(R.id.icon_pack_button, 3);
        viewsWithIds.put(R.id.build_button, 4);
        viewsWithIds.put(R.id.app_list_layout, 5);
        viewsWithIds.put(R.id.export_button, 6);
        viewsWithIds.put(R.id.save_button, 7);
        viewsWithIds.put(R.id.pick_images_button, 8);
        viewsWithIds.put(R.id.config_title, 9);
        viewsWithIds.put(R.id.preview_frame, 10);
        viewsWithIds.put(R.id.back_button, 11);
        viewsWithIds.put(R.id.app_icon, 12);
        viewsWithIds.put(R.id.app_title, 13);
        viewsWithIds.put(R.id.preview_image, 14);
        viewsWithIds.put(R.id.editor_tabs, 15);
        viewsWithIds.put(R.id.editor_pager, 16);
    }

    /**
     * Zero means up to date, and 1 is the only other value set here, by invalidateAll; it is read
     * and written only inside synchronized (this).
     */
    public long dirtyFlags;
    /** The view that carried the layout tag. */
    public final View taggedView;
    public final ImageView previewImage;
    public final TextView configTitle;
    public final TextView saveButton;
    public final ViewPager editorPager;
    public final LinearLayout editorLayout;
    public final ImageView backButton;
    public final TextView appTitle;
    public final ConstraintLayout rootLayout;
    public final ImageView appIcon;
    public final TextView buildButton;
    public final LinearLayout appListLayout;
    public final TextView exportButton;
    public final FrameLayout previewFrame;
    public final TextView iconPackButton;
    public final TextView pickImagesButton;
    public final TabLayout editorTabs;

    /**
     * The parameter order differs from the number order in viewsWithIds, so a caller must follow
     * this parameter list, not the table.
     */
    public MainActivityBinding(DataBindingComponent component, View root, ImageView previewImage, TextView configTitle, TextView saveButton, ViewPager editorPager, LinearLayout editorLayout, ImageView backButton, TextView appTitle, ConstraintLayout rootLayout, ImageView appIcon, TextView buildButton, LinearLayout appListLayout, TextView exportButton, FrameLayout previewFrame, TextView iconPackButton, TextView pickImagesButton, TabLayout editorTabs) {
        // 0 observed fields, which is why onFieldChange has nothing to handle.
        super(component, root, 0);
        // The root passed in serves both as the binding's root and as taggedView.
        this.taggedView = root;
        this.previewImage = previewImage;
        this.configTitle = configTitle;
        this.saveButton = saveButton;
        this.editorPager = editorPager;
        this.editorLayout = editorLayout;
        this.backButton = backButton;
        this.appTitle = appTitle;
        this.rootLayout = rootLayout;
        this.appIcon = appIcon;
        this.buildButton = buildButton;
        this.appListLayout = appListLayout;
        this.exportButton = exportButton;
        this.previewFrame = previewFrame;
        this.iconPackButton = iconPackButton;
        this.pickImagesButton = pickImagesButton;
        this.editorTabs = editorTabs;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since this binding declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind lets ViewDataBinding schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written, so a pass only marks the binding as up to date.
            dirtyFlags = 0;
        }
    }
}
