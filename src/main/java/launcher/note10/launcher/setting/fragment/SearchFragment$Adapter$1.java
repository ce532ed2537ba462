/*
 * Click handler for one search-result row. It maps the row's screen name to a new settings
 * fragment and swaps that fragment into the activity's container with a back-stack entry. It then
 * posts a task carrying the search fragment, the new fragment and the row's preference key.
 */
package launcher.note10.launcher.setting.fragment;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import launcher.note10.launcher.R;

import unnamed.DispatchTask;

final class SearchFragment$Adapter$1 implements View.OnClickListener {
    public SearchFragment$Adapter$1(SearchFragment$Adapter adapter, SearchFragment$SettingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    final SearchFragment$Adapter adapter;
    final SearchFragment$SettingBean bean;

    @Override
    public final void onClick(View view) {
        FragmentTransaction transaction = adapter.this$0.getActivity().getSupportFragmentManager().beginTransaction();
        SettingPreFragment targetFragment = null;
        // A name with no case here leaves targetFragment null, and the click then does nothing.
        switch (bean.fragment) {
            case "launchersetting":
                targetFragment = new LauncherSettingFragment();
                break;
            case "sidebar":
                targetFragment = new SidebarPreFragment();
                break;
            case "desktop":
                targetFragment = new DesktopPreFragment();
                break;
            case "drawer":
                targetFragment = new DrawerPreFragment();
                break;
            case "theme":
                targetFragment = new ThemePreFragment();
                break;
            case "gesture":
                targetFragment = new GesturePreFragment();
                break;
            case "about":
                targetFragment = new AboutPreFragment();
                break;
        }
        if (targetFragment != null) {
            transaction.replace(R.id.fragment_container, targetFragment, null);
            // The back-stack entry lets Back return to the search screen.
            transaction.addToBackStack(null);
            transaction.commit();
            final SettingPreFragment finalTargetFragment = targetFragment;
            final String key = bean.key;
            // This is posted rather than run inline because commit() only schedules the
            // transaction, so the new fragment is not yet attached at this point.
            new Handler().post(new DispatchTask(6, adapter.this$0, finalTargetFragment, key));
        }
    }
}
