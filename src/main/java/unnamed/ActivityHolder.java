/*
 * Holds one customization picker activity in a final field, set once at construction.
 */
package unnamed;

import com.android.wallpaper.picker.CustomizationPickerActivity;

public final class ActivityHolder {
   public final CustomizationPickerActivity activity;

   public ActivityHolder(CustomizationPickerActivity activity) {
      this.activity = activity;
   }
}
