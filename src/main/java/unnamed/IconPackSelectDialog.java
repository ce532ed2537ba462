/*
 * Dialog fragment that lists icon-pack choices in a vertical RecyclerView. onCreateDialog gives
 * the window a rounded, filled background tinted from the theme. onCreateView inflates the layout,
 * creates the adapter with a UiActionLambda callback and fills it. The submitted list always
 * starts with a Default entry, followed by any .zip files found in an iconpack child of the folder
 * whose tree URI is stored under icon_studio_dir_uri in the app_prefs preferences. binding and
 * adapter are assigned in onCreateView, and each later read checks them and calls
 * CommonUtils.throwUninitialized with the field name if one is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.io.File;
import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class IconPackSelectDialog extends DialogFragment {
    public IconPackAdapter adapter;
    public IconPackSelectBinding binding;
    public UiActionLambda onSelectListener;
    /**
     * Wraps the relative file path Default and is placed first in every list submitted to the
     * adapter.
     */
    public final DocumentFile defaultFolder;
    /**
     * Absolute path of an icon_studio folder inside the shared Pictures directory, computed once
     * per dialog instance.
     */
    public final String iconStudioDir;

    public IconPackSelectDialog() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio");
        this.iconStudioDir = file.getAbsolutePath();
        this.defaultFolder = DocumentFile.fromFile(new File("Default"));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        // A 24 dp radius converted to pixels with the system display density and truncated to an
        // int; at a density of 2.75 this is 66.
        AbsoluteCornerSize cornerSize = new AbsoluteCornerSize((int) (Resources.getSystem().getDisplayMetrics().density * 24));
        shapeDrawable.setCornerSize(cornerSize);
        shapeDrawable.setPaintStyle(Paint.Style.FILL);
        Context context = requireContext();
        // requireContext throws instead of returning null, so this initial value is always
        // replaced by colorSurfaceBright, or by 0 when that attribute is unset.
        int backgroundColor = -1;
        if (context != null) {
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.colorSurfaceBright});
            backgroundColor = typedArray.getColor(0, 0);
            // The TypedArray goes back to the framework here and must not be read afterwards.
            typedArray.recycle();
        }
        shapeDrawable.setTint(backgroundColor);
        Window window = onCreateDialog.getWindow();
        // getWindow may return null; calling getClass makes a null window fail with
        // NullPointerException before setBackgroundDrawable is reached.
        window.getClass();
        window.setBackgroundDrawable(shapeDrawable);

        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // attachToParent is false, so the fragment framework, not the inflater, adds the returned
        // root to container.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.lib_iconpack_select_layout, container, false);
        inflate.getClass();
        this.binding = (IconPackSelectBinding) inflate;
        UiActionLambda action = new UiActionLambda(this, 1);
        this.adapter = new IconPackAdapter(action);

        IconPackSelectBinding binding = this.binding;
        RecyclerView recyclerView;
        // binding was just set from an inflate result that getClass already proved non-null, so in
        // practice the else branch runs.
        if (binding == null) {
            CommonUtils.throwUninitialized("binding");
            throw null;
        } else {
            recyclerView = binding.b;

            getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            IconPackSelectBinding binding1 = this.binding;
            if (binding1 == null) {
                CommonUtils.throwUninitialized("binding");
                throw null;
            } else {
                recyclerView = binding1.b;
                IconPackAdapter adapter = this.adapter;
                if (adapter == null) {
                    CommonUtils.throwUninitialized("adapter");
                    throw null;
                } else {
                    recyclerView.setAdapter(adapter);
                    String path = PathUtils.join(this.iconStudioDir, "/iconpack/");
                    new File(path);
                    Context context = requireContext();
                    context.getClass();
                    // When the key is absent, the default has length zero, so docFile stays null
                    // and the list holds only the Default entry.
                    String dirUri = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("icon_studio_dir_uri", "");
                    dirUri.getClass();
                    DocumentFile docFile = null;
                    if (dirUri.length() > 0) {
                        docFile = DocumentFile.fromTreeUri(context, Uri.parse(dirUri));
                    }

                    DocumentFile defaultFolder = this.defaultFolder;
                    ArrayList<DocumentFile> list = null;
                    // The list falls back to Default alone when no URI is stored, when fromTreeUri
                    // returns null, or when the URI is not a directory.
                    if (docFile != null && docFile.isDirectory()) {
                        DocumentFile[] children = docFile.listFiles();

                        DocumentFile iconPackDir = null;
                        // Only the first child whose name equals iconpack exactly, case included,
                        // is used; a child with a null name never matches.
                        for (DocumentFile child : children) {
                            if ("iconpack".equals(child.getName())) {
                                iconPackDir = child;
                                break;
                            }
                        }

                        // If there is no iconpack child, or its listFiles returns null, list stays
                        // null and only Default is submitted.
                        if (iconPackDir != null && (children = iconPackDir.listFiles()) != null) {
                            ArrayList<DocumentFile> zipFiles = new ArrayList<>();
                            for (DocumentFile child : children) {
                                String name = child.getName();
                                // Only children with a non-null name that ends in .zip are kept;
                                // all other entries are dropped.
                                if (name != null && StringUtils.endsWith(name, ".zip", false)) {
                                    zipFiles.add(child);
                                }
                            }

                            // The matches are copied into a new list of the same size and order,
                            // so an iconpack folder with no zips gives an empty but non-null list.
                            int capacity = zipFiles.size();
                            list = new ArrayList<>(capacity);

                            for (DocumentFile child : zipFiles) {
                                list.add(child);
                            }
                        }

                        IconPackAdapter adapter2 = this.adapter;
                        if (list != null) {
                            if (adapter2 == null) {
                                CommonUtils.throwUninitialized("adapter");
                                throw null;
                            } else {
                                // Default comes first, then the zip files in the order listFiles
                                // returned them.
                                adapter2.submitList(CollectionUtils.concat(ArrayUtils2.asList(new DocumentFile[]{defaultFolder}), list));
                            }
                        } else {
                            if (adapter2 == null) {
                                CommonUtils.throwUninitialized("adapter");
                                throw null;
                            } else {
                                adapter2.submitList(ArrayUtils2.asList(new DocumentFile[]{defaultFolder}));
                            }
                        }
                    } else {
                        // Reached when no stored folder resolves to a directory, so Default is the
                        // only entry.
                        IconPackAdapter adapter2 = this.adapter;
                        if (adapter2 == null) {
                            CommonUtils.throwUninitialized("adapter");
                            throw null;
                        } else {
                            adapter2.submitList(ArrayUtils2.asList(new DocumentFile[]{defaultFolder}));
                        }
                    }

                    ViewDataBinding binding2 = this.binding;
                    if (binding2 == null) {
                        CommonUtils.throwUninitialized("binding");
                        throw null;
                    } else {
                        return binding2.getRoot();
                    }
                }
            }
        }
    }
}
