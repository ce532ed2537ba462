package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.widget.BottomActionBar;

import launcher.note10.launcher.R;

public class PickerFragment extends Fragment {
   public BottomActionBar actionBar;

   /**
    * Hook for subclasses; does nothing by default.
    */
   public void onInitialized() {
   }

   /**
    * Stores the action bar and makes its back button act on the host activity.
    * @param actionBar the {@link BottomActionBar} to set up
    */
   public void setupActionBar(BottomActionBar actionBar) {
      this.actionBar = actionBar;
      FragmentActivity activity = getActivity();
      this.actionBar.findViewById(R.id.action_back).setOnClickListener(
              new ClickRouter(activity, 0));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FragmentActivity activity = getActivity();
      BottomActionBar actionBar = null;
      // Hosts that are ActionBarHost share the activity's bar. This cast requires such a host to
      // be a CustomizationPickerActivity.
      if (activity instanceof ActionBarHost) {
         actionBar = ((CustomizationPickerActivity) activity).bottomActionBar;
      } else {
         View root = getView();
         if (root != null) {
            // Otherwise the bar is looked up in this fragment's own view, and it stays null if
            // absent.
            actionBar = root.findViewById(R.id.bottom_actionbar);
         }
      }
      this.actionBar = actionBar;
      // The bar is reset before setup. When no bar is found, nothing is wired.
      if (this.actionBar != null) {
         this.actionBar.reset();
         setupActionBar(this.actionBar);
      }
   }
}
