/*
 * One click listener serving three uses, chosen by kind. Kind 0 toggles an image in a grid
 * selector. Kind 1 saves a dialog's never-ask checkbox, opens the app's system details settings
 * and closes the dialog. Any other kind toggles an app entry's checked state in the app picker.
 * The three Object slots hold different things per kind and are cast in onClick.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.gallery.imageselector.entry.Image;
import com.welrovan.select.activities.SelectAppsActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;

public final class SelectionClickListener implements View.OnClickListener {
  public final int kind;
  public final  Object first;
  public final  Object second;
  public final  Object third;


  /**
   * Kind 1 constructor: the checkbox, activity and dialog fill first, second and third.
   */
  public SelectionClickListener(CheckBox checkBoxNoMore, Activity activity, AlertDialog alertDialog) {
    this.kind=1;
    this.first=checkBoxNoMore;
    this.second=activity;
    this.third=alertDialog;
  }

    /**
     * The order differs from the fields: the adapter goes to third, the image to first and the
     * holder to second.
     */
    public SelectionClickListener(Object selectorAdapter, Object image, Object itemHolder, int kind) {
    this.kind=kind;
    this.third=selectorAdapter;
    this.first = image;
    this.second=itemHolder;
  }

  @Override
  public void onClick(View view) {
    switch (kind){
      case 0:

        ImageItemHolder itemHolder = (ImageItemHolder) second;
        ImageGridAdapter selectorAdapter = (ImageGridAdapter) third;

        ArrayList<Uri> temp = selectorAdapter.selectedUris;
        int limit1 = selectorAdapter.limit;
        ArrayList<Image> selected1 = selectorAdapter.selectedImages;
        Image item = (Image) first;
        Uri imageUri = item.e;
        // An image is matched first as a selected Image object, then by its Uri in selectedUris,
        // so an image known only by its Uri still toggles off.
        if (selected1.contains(item)) {
          ImageGridAdapter.removeImage(selectorAdapter, item);
          ImageGridAdapter.setChecked(itemHolder, false);

        } else if (temp.contains(imageUri)) {
          // Each selected image whose Uri matches is removed and unchecked, and the Uri is dropped
          // from selectedUris.
          for (int i = 0; i < selected1.size(); i++) {
            Image image = selected1.get(i);
            if (image.e.equals(imageUri)) {
              ImageGridAdapter.removeImage(selectorAdapter, image);
              ImageGridAdapter.setChecked(itemHolder, false);
              temp.remove(imageUri);
            }
          }
        } else if (selectorAdapter.singleMode) {

          // Single mode: an existing selection is cleared before the new image is added; its cell
          // is refreshed only if that image is found in images.
          if (selectorAdapter.images != null) {
            if (selected1.size() == 1) {
              int oldUriInd = selectorAdapter.images.indexOf(selected1.get(0));
              selected1.clear();
              if (oldUriInd != -1) {

                selectorAdapter.notifyItemChanged(oldUriInd);
              }
            }
          }
          selectorAdapter.addImage(item);
          ImageGridAdapter.setChecked(itemHolder, true);

        } else if (limit1 <= 0 || selected1.size() < limit1) {
          // Reached when the limit is 0 or less (no limit) or not yet hit. For example, with limit
          // 3 and 3 images selected, the toast runs instead.
          selectorAdapter.addImage(item);
          ImageGridAdapter.setChecked(itemHolder, true);

        } else {
          Toast.makeText(selectorAdapter.activity, selectorAdapter.activity.getResources().getString(R.string.toast_already_select_enough_pictures, Integer.valueOf(limit1)), Toast.LENGTH_SHORT).show();

        }

        break;
      case 1:
        Activity activity = (Activity) second;
        CheckBox checkBoxNeverAsk = (CheckBox) first;
        if (checkBoxNeverAsk != null) {
          // The preference is saved before settings open, so it is kept even if the launch fails.
          PrefsHelper.getInstance(activity).putBoolean(PrefsHelper.getPrefName(activity), "miui_dynamic_wallpaper_notice_tips", checkBoxNeverAsk.isChecked());
        }
        String str2 = activity.getPackageName();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", str2, (String) null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // A failed launch is swallowed so the dialog is still dismissed.
        try {
          activity.startActivity(intent);
        } catch (Exception ignored) {
        }
        ((AlertDialog)third).dismiss();
        break;
      default:
        AppEntry a = (AppEntry) first;
        // The icon follows the new state, and the activity's callback, if set, recounts the
        // selection.
        a.checked = !a.checked;
        ((ImageView) second).setImageResource(a.checked ? R.drawable.app_check : R.drawable.app_uncheck);
        TypedHolder mCallBack = ((SelectAppsActivity) third).itemCallback;
        if (mCallBack != null) {
          mCallBack.updateSelectedCount();
        }
        break;


    }
  }

}
