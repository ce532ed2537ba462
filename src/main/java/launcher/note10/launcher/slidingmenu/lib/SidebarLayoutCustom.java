package launcher.note10.launcher.slidingmenu.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.weather.widget.WidgetWeatherActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.slidingmenu.BaseContainer;
import launcher.note10.launcher.slidingmenu.container.TaboolaNewsView;
import launcher.note10.launcher.slidingmenu.custom.SidebarBatteryAndStorage;
import launcher.note10.launcher.slidingmenu.custom.SidebarCalendarOSWidget;
import launcher.note10.launcher.slidingmenu.custom.SidebarOS14Weather;

import unnamed.WeatherListener;

/**
 * The sidebar: a scrolling column of cards, in the order of the sidebar settings, leaving out
 * the cards turned off there. The settings are read again each time the sidebar opens.
 */
public class SidebarLayoutCustom extends NestedScrollView {
    /** The card names in their order, joined by ','; a name missing here is not shown. */
    public static final String PREF_CARDS_ORDER = "pref_sidebar_cards_order";
    /** Followed by a card name: false turns that card off. */
    public static final String PREF_SHOW_CARD = "pref_sidebar_show_";
    public static final String DEFAULT_CARDS_ORDER = "weather,calendar,memory,h5game,news";

    /** The cards that hear of the menu opening and closing; SampleListFragment relays to them. */
    public final ArrayList<BaseContainer> mContainers = new ArrayList<>();
    private final LinearLayout mCards;
    private ArrayList<String> mShownCards;

    public SidebarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCards = new LinearLayout(context);
        mCards.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.sidebar_card_margin);
        mCards.setPadding(padding, padding, padding, padding);
        addView(mCards, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshSidebar(this);
    }

    /** The names of the cards to show, in the settings' order. */
    public static ArrayList<String> getShownCards(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ArrayList<String> cards = new ArrayList<>();
        for (String name : prefs.getString(PREF_CARDS_ORDER, DEFAULT_CARDS_ORDER).split(",")) {
            name = name.trim();
            if (!name.isEmpty() && !cards.contains(name) && prefs.getBoolean(PREF_SHOW_CARD + name, true)) {
                cards.add(name);
            }
        }
        return cards;
    }

    /** Builds the cards again from the sidebar settings. */
    public static void refreshSidebar(SidebarLayoutCustom layout) {
        Context context = layout.getContext();
        for (BaseContainer container : layout.mContainers) {
            container.onDestroy();
        }
        layout.mContainers.clear();
        layout.destroyCards();
        layout.mCards.removeAllViews();
        layout.mShownCards = getShownCards(context);
        int margin = layout.getResources().getDimensionPixelSize(R.dimen.sidebar_card_margin);
        for (String name : layout.mShownCards) {
            View card = createCard(context, name);
            if (card == null) {
                continue;
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = margin;
            lp.bottomMargin = margin;
            layout.mCards.addView(card, lp);
            if (card instanceof BaseContainer) {
                layout.mContainers.add((BaseContainer) card);
            }
        }
    }

    private static View createCard(Context context, String name) {
        switch (name) {
            case "weather":
                return new SidebarOS14Weather(context);
            case "calendar":
                return new SidebarCalendarOSWidget(context);
            case "memory":
                return new SidebarBatteryAndStorage(context);
            case "news":
                return new TaboolaNewsView(context, null);
            case "h5game":
                return LayoutInflater.from(context).inflate(R.layout.sidebar_h5_game_card, null);
            default:
                return null;
        }
    }

    public void onSlidMenuOpened() {
        if (!getShownCards(getContext()).equals(mShownCards)) {
            refreshSidebar(this);
        }
        for (int i = 0; i < mCards.getChildCount(); i++) {
            View card = mCards.getChildAt(i);
            if (card instanceof SidebarCalendarOSWidget) {
                ((SidebarCalendarOSWidget) card).updateData();
            } else if (card instanceof SidebarBatteryAndStorage) {
                ((SidebarBatteryAndStorage) card).updateData();
            }
        }
    }

    /** The cards that are no containers are let go here; the containers through their onDestroy. */
    public void onDestroy() {
        destroyCards();
    }

    private void destroyCards() {
        for (int i = 0; i < mCards.getChildCount(); i++) {
            View card = mCards.getChildAt(i);
            if (card instanceof WeatherListener) {
                WidgetWeatherActivity.removeListener((WeatherListener) card);
            }
        }
    }
}
