/*
 * Serves as one click listener for many different views: kind chooses which action runs, and
 * target and payload hold the objects that action casts and uses. Several kinds forward the
 * payload to a callback on the target adapter or dialog. Others open an activity, start an
 * uninstall, pick a video widget item, or dismiss a snackbar after running its own action. Kind 5
 * is the largest: it checks a colour or icon-pack option against its set, then has each listener
 * of that set update its controller's selection, which may show a colour picker, switch the
 * wallpaper and apply the option.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorOptionsController;
import com.android.customization.model.color.CustomColorPickListener;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.google.android.material.snackbar.Snackbar;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import launcher.note10.launcher.AbstractFloatingView;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.UninstallDropTarget;
import launcher.note10.launcher.widget.custom.CustomVideoWidgetView;
import launcher.note10.launcher.widget.video.VideoWidgetBottomDialogFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The case numbers are fixed; a caller must pass the target and payload types the matching
     * case casts to, or a ClassCastException follows, and any kind above 10 falls to the default
     * case.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                OptionsListAdapter optionsListAdapter = (OptionsListAdapter) target;
                OptionsItem optionsItem = (OptionsItem) payload;
                // The list adapter's onOptionClick callback receives the clicked item.
                optionsListAdapter.onOptionClick.invoke(optionsItem);
                return;
            case 1:
                DecorationAdapter decorationAdapter = (DecorationAdapter) target;
                DecorationViewHolder decorationViewHolder = (DecorationViewHolder) payload;
                // The holder's adapter position is read at click time, so the stored selection
                // matches where the item is now bound.
                int bindingAdapterPosition = decorationViewHolder.getBindingAdapterPosition();
                decorationAdapter.selectedPosition = bindingAdapterPosition;
                decorationAdapter.onItemClick.invoke(Integer.valueOf(bindingAdapterPosition));
                return;
            case 2:
                IconConfigViewHolder viewHolder = (IconConfigViewHolder) target;
                IconConfig item = (IconConfig) payload;
                int i = MainActivity.classMarker;
                Context context = viewHolder.itemView.getContext();
                Intent intent = new Intent(context, MainActivity.class);
                // The IconConfig title travels as the "config" extra to the started MainActivity.
                intent.putExtra("config", item.getTitle());
                context.startActivity(intent);
                return;
            case 3:
                DocumentFileAdapter documentFileAdapter = (DocumentFileAdapter) target;
                DocumentFile documentFile = (DocumentFile) payload;
                documentFileAdapter.onFileClick.invoke(documentFile);
                return;
            case 4:
                AppPickerDialog appPickerDialog = (AppPickerDialog) target;
                AppEntry appEntry = (AppEntry) payload;
                appPickerDialog.onAppSelected.invoke(appEntry);
                // The selection callback runs before the dialog closes.
                appPickerDialog.dismiss();
                return;
            case 5:
                OptionSelectionHolder selectionHolder = (OptionSelectionHolder) target;
                ColorOptionHolder option = (ColorOptionHolder) payload;
                ColorSet colorSet = selectionHolder.colorSet;
                // A payload not in the set's options ends in Errors.fail with "Invalid option",
                // and no listener is told.
                if (colorSet.options.contains(option)) {
                    HashSet listeners = colorSet.listeners;
                    if (!listeners.isEmpty()) {
                        // Iterate over a copy so listeners may change the set meanwhile.
                        for (ColorSetListener listener : new HashSet<ColorSetListener>(listeners)) {
                            // index is reset for each listener and is only used by the icon-pack
                            // branch.
                            int index = 0;
                            // Listener kind 0 drives the colour options controller; any other kind
                            // drives the icon-pack section controller.
                            switch (listener.kind) {
                                case 0: {
                                    ColorOptionsController controller = (ColorOptionsController) listener.owner;
                                    ColorSet listenerColorSet = listener.colorSet;
                                    Context optionContext = controller.context;
                                    ArrayList selectedOptions = controller.selectedOptions;
                                    if (option instanceof ColorCustomOption) {
                                        ColorCustomOption colorCustomOption = (ColorCustomOption) option;
                                        ColorCustomOption.ColorCustomInfo colorCustomInfo = colorCustomOption.getForegroundColors().get(0);
                                        // A custom option whose first foreground colour has type
                                        // "color_custom" opens a hue picker bottom sheet instead
                                        // of changing the selection; the picker listener gets the
                                        // controller, colour info, option and set.
                                        if (TextUtils.equals(colorCustomInfo.getType(), "color_custom")) {
                                            FragmentManager supportFragmentManager = ((AppCompatActivity) optionContext).getSupportFragmentManager();
                                            CustomColorPickListener pickListener = new CustomColorPickListener(controller, colorCustomInfo, option, listenerColorSet);
                                            ColorPickerViews colorPickerViews = new ColorPickerViews(R.layout.color_picker_hue_bottom_layout);
                                            colorPickerViews.listener = pickListener;
                                            colorPickerViews.show(supportFragmentManager, "ColorPickerBottomSheetFragment");
                                            continue;
                                        }
                                    }
                                    // lastSelectedOption is static, so clicking the option chosen
                                    // last changes nothing, whichever controller recorded it.
                                    if (ColorOptionsController.lastSelectedOption == option) {
                                        continue;
                                    }
                                    ColorOption colorOption = (ColorOption) option;
                                    // Clicking an already selected option other than the none
                                    // option deselects it, along with a custom option's child
                                    // options; an emptied list falls back to the controller's
                                    // default option.
                                    if (selectedOptions.contains(colorOption) && !(colorOption instanceof NoneColorOption)) {
                                        selectedOptions.remove(colorOption);
                                        if (colorOption instanceof ColorCustomOption) {
                                            selectedOptions.removeAll(((ColorCustomOption) colorOption).getColorOptionsChilds());
                                        }
                                        if (selectedOptions.isEmpty()) {
                                            selectedOptions.add(controller.defaultOption);
                                        }
                                    } else {
                                        // A lone none option is dropped before adding, and picking
                                        // the none option empties the list.
                                        if (selectedOptions.size() == 1 && (selectedOptions.get(0) instanceof NoneColorOption)) {
                                            selectedOptions.remove(0);
                                        }
                                        if (colorOption instanceof NoneColorOption) {
                                            selectedOptions.clear();
                                        } else {
                                            // In multi-select the count is capped by a stored
                                            // limit: with a limit of 3 and two selected, a third
                                            // is added; with three selected, a fourth only shows
                                            // the limit toast. With a limit of 1 and one selected,
                                            // the new option replaces the old one.
                                            int limit = IconColorPrefs.getColorCount(optionContext);
                                            if (controller.singleSelection) {
                                                selectedOptions.clear();
                                                selectedOptions.add(colorOption);
                                                if (colorOption instanceof ColorCustomOption) {
                                                    selectedOptions.addAll(((ColorCustomOption) colorOption).getColorOptionsChilds());
                                                }
                                            } else if (selectedOptions.size() < limit) {
                                                selectedOptions.add(colorOption);
                                            } else {
                                                if (selectedOptions.size() != 1 || limit != 1) {
                                                    ToastMaker.makeToast(optionContext, Toast.LENGTH_SHORT, optionContext.getResources().getString(R.string.icon_section_select_color_limit, Integer.valueOf(limit))).show();
                                                    continue;
                                                }
                                                selectedOptions.remove(0);
                                                selectedOptions.add(colorOption);
                                            }
                                        }
                                    }
                                    // Each path that changed the selection ends here: the option
                                    // becomes last selected, currentColorSet switches to the
                                    // listener's set, and a task posted 100 ms later gets both the
                                    // new and the previous set.
                                    ColorOptionsController.lastSelectedOption = colorOption;
                                    ColorSet previousColorSet = controller.currentColorSet;
                                    controller.currentColorSet = listenerColorSet;
                                    new Handler().postDelayed(new TaskDispatcher(controller, listenerColorSet, previousColorSet, 1), 100L);
                                    continue;
                                }
                                default: {
                                    IconPackSectionController controller = (IconPackSectionController) listener.owner;
                                    ColorSet listenerColorSet = listener.colorSet;
                                    IconPackOption iconPackOption = (IconPackOption) option;
                                    HashMap optionsByCategory = controller.optionsByCategory;
                                    // index becomes the previous option's position in optionKeys;
                                    // with no previous option, or a none option, it stays 0.
                                    IconPackOption previousOption = controller.selectedOption;
                                    if (previousOption != null) {
                                        String key = previousOption.name;
                                        int indexOf = controller.optionKeys.indexOf(key);
                                        if (!(controller.selectedOption instanceof NoneIconPackOption)) {
                                            index = indexOf;
                                        }
                                    }
                                    controller.selectedOption = iconPackOption;
                                    // The wallpaper list comes from the first category present
                                    // among "Wallpaper", "AI generate" and "Color & Shape".
                                    ArrayList list = (ArrayList) optionsByCategory.get("Wallpaper");
                                    if (list == null) {
                                        list = (ArrayList) optionsByCategory.get("AI generate");
                                    }
                                    if (list == null) {
                                        list = (ArrayList) optionsByCategory.get("Color & Shape");
                                    }
                                    if (list != null && list.contains(iconPackOption)) {
                                        // Wallpaper URIs sit one behind list positions: an option
                                        // at position 3 uses URI 2, while position 0 gives -1 and
                                        // leaves the wallpaper unchanged, as does any index past
                                        // the static URI list.
                                        int wallpaperIndex = list.indexOf(iconPackOption) - 1;
                                        WallpaperCatalog wallpaperCatalog = controller.wallpaperCatalog;
                                        if (wallpaperCatalog != null) {
                                            ArrayList wallpaperUris = WallpaperCatalog.wallpaperUris;
                                            if (wallpaperIndex < wallpaperUris.size() && wallpaperIndex >= 0) {
                                                Uri uri = (Uri) wallpaperUris.get(wallpaperIndex);
                                                // currentWallpaper is assigned before setWallpaper
                                                // runs with the same object.
                                                wallpaperCatalog.setWallpaper(wallpaperCatalog.currentWallpaper = new NetworkWallpaperInfo(uri));
                                            }
                                        }
                                    }
                                    // The option is applied on each icon-pack click that passes
                                    // the check, whether or not a wallpaper was found; the
                                    // callback carries the option, set and previous index.
                                    controller.optionManager.applyOption(iconPackOption, new ApplyOptionCallback(controller, iconPackOption, listenerColorSet, index));
                                    continue;
                                }
                            }
                        }
                    }
                } else {
                    Errors.fail("Invalid option");
                }
                return;
            // The payload listener receives the click before the snackbar, held as target, is
            // dismissed.
            case 6:
                ((View.OnClickListener) payload).onClick(view);
                ((Snackbar) target).dismiss();
                return;
            case 7:
                Launcher launcher = (Launcher) target;
                ItemInfo itemInfo = (ItemInfo) payload;
                UninstallDropTarget.startUninstallActivity(launcher, itemInfo, null);
                // All open floating views close after the uninstall activity is started.
                AbstractFloatingView.closeAllOpenViews(launcher, true);
                return;
            case 8:
                OptionsSheetAdapter optionsSheetAdapter = (OptionsSheetAdapter) target;
                OptionsItem optionsItem2 = (OptionsItem) payload;
                optionsSheetAdapter.onOptionClick.invoke(optionsItem2);
                return;
            case 9:
                VideoWidgetBottomDialogFragment fragment = (VideoWidgetBottomDialogFragment) target;
                VideoWidgetBottomDialogFragment.VideoItem item2 = (VideoWidgetBottomDialogFragment.VideoItem) payload;
                Context fragmentContext = fragment.getContext();
                // Without an attached context the fragment returns early and stays open.
                if (fragmentContext == null) {
                    return;
                }
                CustomVideoWidgetView customVideoWidgetView = fragment.videoWidgetView;
                if (customVideoWidgetView != null) {
                    int marker = VideoWidgetState.classMarker;
                    // The chosen video's name is stored against the widget id, then a ViewRunnable
                    // of kind 4 is posted to the widget view; the sheet is dismissed whether or
                    // not a widget view was set.
                    Controller.setVideoWidgetResourceName(fragmentContext, customVideoWidgetView.widgetId, item2.getName());
                    customVideoWidgetView.post(new ViewRunnable(customVideoWidgetView, 4));
                }
                fragment.dismiss();
                return;
            case 10:
                // The adapter's static helper handles the item's download.
                VideoWidgetBottomDialogFragment.VideoListAdapter.dispatchItemDownload((VideoWidgetBottomDialogFragment.VideoListAdapter) target, (VideoWidgetBottomDialogFragment.VideoItem) payload);
                return;
            default:
                // Any other kind passes target, payload and the clicked view to a static method of
                // the target's class.
                com.ironsource.ci.b((com.ironsource.ci) target, (com.ironsource.ci.b) payload, view);
                return;
        }
    }
}
