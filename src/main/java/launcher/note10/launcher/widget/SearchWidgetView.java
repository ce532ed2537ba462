/*
 * Renders the launcher's desktop search bar in one of several styles, chosen by numeric shape,
 * color and logo values fetched under the ui_desktop_search_bar_* keys, and routes taps to search,
 * voice search, a calendar view or the app drawer. onFinishInflate builds the child layout, loads
 * the logo and mic resource tables, binds views and listeners, then calls setSearchStyle.
 * setSearchStyle picks one of three child groups by shape and styles it. A "search_style_action"
 * broadcast reruns setSearchStyle; shapes 3 and 4 also show a date that updateTime fills and a
 * second receiver refreshes on date, time and time zone changes.
 */
package launcher.note10.launcher.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Calendar;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.qsb.SearchDrawable;
import launcher.note10.launcher.util.UIUtils;

import pl.droidsonroids.gif.i;

public class SearchWidgetView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Set once mSearchStyleReceiver is registered and cleared on unregister, so onFinishInflate
     * and onAttachedToWindow never register it twice; isRegisterTimerBR does the same for
     * mTimeReceiver.
     */
    private boolean isRegisterSearchWV;
    private boolean isRegisterTimerBR;
    private int mColor;
    private TextView mDay;
    private SearchDrawable mDrawable;
    private int mLogo;
    /**
     * Resource ids from the pref_search_logo array, filled in onFinishInflate and indexed by
     * mLogo; mVoiceIds holds the pref_mic_logo entries at the same indexes.
     */
    private int[] mLogoIds;
    private View mPixelBg;
    private View mPixelContent;
    private View mPixelDate;
    private View mSearchContent;
    private View mSearchLogo;
    private ImageView mSearchNoBgBox;
    private View mSearchNoBgContent;
    private ImageView mSearchNoBgLogo;
    private ImageView mSearchNoBgVoice;
    private ImageView mSearchVoice;
    /**
     * Cached from the last setSearchStyle run: 0 to 2 select the bar group, 3 and 4 the date
     * group, 5 the no-background group.
     */
    private int mShape;
    private int[] mVoiceIds;
    private TextView mYear;
    /**
     * Reapplies the style when search_style_action arrives; it is registered with flag 4,
     * RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach it.
     */
    private final BroadcastReceiver mSearchStyleReceiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "search_style_action")) {
                setSearchStyle(context);
            }
        }
    };
    /**
     * Reads the background value afresh instead of using mShape, so once the style leaves shapes 3
     * and 4 the receiver stays registered but no longer rewrites the date text.
     */
    private final BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            int shape = i.getIntCustomDefault(getContext(), 1, "ui_desktop_search_bar_background");
            if (shape != 3 && shape != 4) {
                return;
            }
            updateTime();
        }
    };

    /**
     * Inflation constructor; passes a zero default style attribute.
     */
    public SearchWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only logos other than 0 and 2 are tinted here; logo 4 with a bar shape (not 3 or 4) takes
     * search_logo_small instead of its table entry. -4342339 is the ARGB int 0xFFBDBDBD, an opaque
     * grey.
     */
    private void resetDrawable(Context context) {
        if (mLogo != 0 && mLogo != 2) {
            Drawable drawable;
            if (mLogo == 4 && mShape != 3 && mShape != 4) {
                drawable = ContextCompat.getDrawable(context, R.drawable.search_logo_small);
            } else {
                drawable = ContextCompat.getDrawable(context, mLogoIds[mLogo]);
            }
            Drawable drawable2 = ContextCompat.getDrawable(context, mVoiceIds[mLogo]);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), -4342339);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable2), -4342339);
        }
    }

    /**
     * Does nothing until onFinishInflate has bound the child views and loaded the id tables that
     * the branches below index. All three groups are hidden first, so a shape outside 0 to 5
     * leaves the widget blank.
     */
    private void setSearchStyle(Context context) {
        if (mSearchContent != null) {
            mShape = i.getIntCustomDefault(context, 1, "ui_desktop_search_bar_background");
            mColor = i.getIntCustomDefault(context, getResources().getColor(R.color.search_bar_background), "ui_desktop_search_bar_color");
            mLogo = i.getIntCustomDefault(context, 0, "ui_desktop_search_bar_logo");
            // Logo values above 4 fall back to logo 2 before any table lookup.
            if (mLogo > 4) {
                mLogo = 2;
            }
            mDrawable = new SearchDrawable(context, mShape, mColor, mLogo);
            mSearchContent.setVisibility(View.GONE);
            mPixelContent.setVisibility(View.GONE);
            mSearchNoBgContent.setVisibility(View.GONE);
            // Bar styles: mSearchContent gets the SearchDrawable background, the logo view its
            // logo (search_logo_small for logo 4), and the voice button the mic entry at the same
            // index.
            if (mShape == 0 || mShape == 1 || mShape == 2) {
                resetDrawable(context);
                mSearchContent.setVisibility(View.VISIBLE);
                mSearchContent.setBackground(mDrawable);
                int logo = mLogo;
                View view = mSearchLogo;
                if (logo == 4) {
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.search_logo_small));
                } else {
                    view.setBackground(ContextCompat.getDrawable(context, mLogoIds[logo]));
                }
                mSearchVoice.setImageResource(mVoiceIds[mLogo]);
            } else if (mShape == 3 || mShape == 4) {
                // Date text uses wallpaper_change_light when the bar color equals
                // wallpaper_change_searchbar_light, and white otherwise (-1 is 0xFFFFFFFF).
                int color = mColor;
                int color2 = getResources().getColor(R.color.wallpaper_change_searchbar_light);
                TextView textView = mDay;
                if (color == color2) {
                    textView.setTextColor(getResources().getColor(R.color.wallpaper_change_light));
                    mYear.setTextColor(getResources().getColor(R.color.wallpaper_change_light));
                } else {
                    textView.setTextColor(-1);
                    mYear.setTextColor(-1);
                }
                // Only shape 3 resizes the background to 50dp tall: 100dp wide for logos 2 and 3,
                // and 80dp wide for any other logo.
                if (mShape == 3) {
                    ViewGroup.LayoutParams layoutParams = mPixelBg.getLayoutParams();
                    int logo = mLogo;
                    if (logo < 2 || logo > 3) {
                        layoutParams.width = Utilities.pxFromDp(80.0f, getResources().getDisplayMetrics());
                    } else {
                        layoutParams.width = Utilities.pxFromDp(100.0f, getResources().getDisplayMetrics());
                    }
                    layoutParams.height = Utilities.pxFromDp(50.0f, getResources().getDisplayMetrics());
                    mPixelBg.setLayoutParams(layoutParams);
                }
                resetDrawable(context);
                mPixelContent.setVisibility(View.VISIBLE);
                mPixelBg.setBackground(mDrawable);
                // The time receiver only fires on later changes, so the date is also filled in at
                // once.
                registerTimeReceiver();
                updateTime();
            } else if (mShape == 5) {
                // Shape 5 checks the index against both tables first; if it is out of range the
                // no-background group is still shown but keeps whatever drawables it already had.
                int logo2 = mLogo;
                if (logo2 < mLogoIds.length && logo2 < mVoiceIds.length) {
                    Drawable drawable = ContextCompat.getDrawable(context, mLogoIds[logo2]);
                    Drawable drawable2 = ContextCompat.getDrawable(context, mVoiceIds[logo2]);
                    // Logos 0 and 2 keep their own colors and get the colored box; other logos,
                    // their mic icon and the plain box are all tinted with mColor.
                    if (logo2 == 0 || logo2 == 2) {
                        Drawable drawable3 = ContextCompat.getDrawable(context, R.drawable.search_no_bg_color_box);
                        mSearchNoBgLogo.setBackground(drawable);
                        mSearchNoBgVoice.setBackground(drawable2);
                        mSearchNoBgBox.setBackground(drawable3);
                    } else {
                        Drawable drawable4 = ContextCompat.getDrawable(context, R.drawable.search_no_bg_box);
                        View view2 = mSearchNoBgLogo;
                        int logoColor = mColor;
                        Drawable wrap = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(wrap, logoColor);
                        view2.setBackground(wrap);
                        View view3 = mSearchNoBgVoice;
                        int voiceColor = mColor;
                        Drawable wrap2 = DrawableCompat.wrap(drawable2);
                        DrawableCompat.setTint(wrap2, voiceColor);
                        view3.setBackground(wrap2);
                        View view4 = mSearchNoBgBox;
                        int boxColor = mColor;
                        Drawable wrap3 = DrawableCompat.wrap(drawable4);
                        DrawableCompat.setTint(wrap3, boxColor);
                        view4.setBackground(wrap3);
                    }
                }
                mSearchNoBgContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Guards against calls before onFinishInflate has bound mDay. Calendar fields 1, 2, 5 and 7
     * are YEAR, MONTH, DAY_OF_MONTH and DAY_OF_WEEK. MONTH is zero-based, so March is 2 and
     * indexes the month arrays directly. DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus
     * one, so Wednesday (4) reads entry 3.
     */
    private void updateTime() {
        if (mDay != null) {
            Calendar instance = Calendar.getInstance();
            int year = instance.get(1);
            int month = instance.get(2);
            int day = instance.get(5);
            int dayOfWeek = instance.get(7);
            String yearText = null;
            String dayText = null;
            // Shape 3 pairs full month names with the day, and full week names with the year.
            // Shape 4 pairs first_weeks with the day, and the year with short_months. Any other
            // shape sets both texts to null, which clears them.
            if (mShape == 3) {
                String[] stringArray = getResources().getStringArray(R.array.weeks);
                String[] stringArray2 = getResources().getStringArray(R.array.months);
                dayText = String.format(getResources().getString(R.string.month_and_day), new Object[]{stringArray2[month], Integer.valueOf(day)});
                yearText = String.format(getResources().getString(R.string.week_and_year), new Object[]{stringArray[dayOfWeek - 1], Integer.valueOf(year)});
            } else if (mShape == 4) {
                String[] stringArray3 = getResources().getStringArray(R.array.first_weeks);
                String[] stringArray4 = getResources().getStringArray(R.array.short_months);
                dayText = String.format(getResources().getString(R.string.week_and_day), new Object[]{stringArray3[dayOfWeek - 1], Integer.valueOf(day)});
                yearText = String.format(getResources().getString(R.string.year_and_month), new Object[]{Integer.valueOf(year), stringArray4[month]});
            }
            mDay.setText(dayText);
            mYear.setText(yearText);
        }
    }

    /**
     * search_g is the id of mPixelBg, so a tap on the date-style background starts a search with
     * an empty query, as the bar and the no-background logo do.
     */
    public final void onClick(View view) {
        if (view.getId() == R.id.search_content || view.getId() == R.id.search_g || view.getId() == R.id.search_no_bg_logo) {
            Launcher.getLauncher(view.getContext()).startSearch("", false, null, true);
        } else if (view.getId() == R.id.voice_button || view.getId() == R.id.search_no_bg_voice || view.getId() == R.id.search_no_bg_voice) {
            Launcher.getLauncher(view.getContext()).startVoice();
        } else if (view.getId() == R.id.search_date) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                // Activity; any failure, such as no app handling the calendar URI, is printed and
                // ignored.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.parse("content://com.android.calendar/"), "time/epoch");
                getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.search_no_bg_box) {
            // The no-background box opens the app drawer instead of search.
            Launcher.getLauncher(view.getContext()).showAppsView(true);
        }
    }

    /**
     * Registered with flag 2, RECEIVER_EXPORTED, so system date broadcasts arrive; on failure the
     * flag stays false and a later call tries again.
     */
    private void registerTimeReceiver() {
        if (!isRegisterTimerBR) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.DATE_CHANGED");
            filter.addAction("android.intent.action.TIME_SET");
            filter.addAction("android.intent.action.TIMEZONE_CHANGED");
            try {
                ContextCompat.registerReceiver(getContext(), mTimeReceiver, filter, 2);
                isRegisterTimerBR = true;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registration repeats here because onDetachedFromWindow unregisters both receivers. The date
     * is refreshed because it may have changed while detached. The shape test uses the cached
     * mShape, not a fresh read.
     */
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isRegisterSearchWV) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("search_style_action");
            try {
                ContextCompat.registerReceiver(getContext(), mSearchStyleReceiver, filter, 4);
                isRegisterSearchWV = true;
            } catch (Exception e) {
            }
        }
        if (mShape == 3 || mShape == 4) {
            registerTimeReceiver();
            updateTime();
        }
    }

    /**
     * Each flag is cleared only after a successful unregister; a failed attempt is printed and
     * leaves its flag set, so the next attach will not register that receiver again.
     */
    public final void onDetachedFromWindow() {
        if (isRegisterSearchWV && mSearchStyleReceiver != null) {
            try {
                getContext().unregisterReceiver(mSearchStyleReceiver);
                isRegisterSearchWV = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isRegisterTimerBR && mTimeReceiver != null) {
            try {
                getContext().unregisterReceiver(mTimeReceiver);
                isRegisterTimerBR = false;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * removeAllViews drops any children declared in XML before the qsb_search layout is added.
     * Both id tables are loaded and their TypedArrays recycled before setSearchStyle runs, because
     * it indexes them. The inflated child is added only after it is styled.
     */
    public final void onFinishInflate() {
        super.onFinishInflate();
        removeAllViews();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.qsb_search, this, false);
        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.pref_search_logo);
        int length = obtainTypedArray.length();
        int[] logoIds = new int[length];
        for (int i = 0; i < length; i++) {
            logoIds[i] = obtainTypedArray.getResourceId(i, 0);
        }
        obtainTypedArray.recycle();
        mLogoIds = logoIds;
        TypedArray obtainTypedArray2 = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int length2 = obtainTypedArray2.length();
        int[] voiceIds = new int[length2];
        for (int j = 0; j < length2; j++) {
            voiceIds[j] = obtainTypedArray2.getResourceId(j, 0);
        }
        obtainTypedArray2.recycle();
        mVoiceIds = voiceIds;
        mSearchContent = inflate.findViewById(R.id.search_content);
        mSearchLogo = inflate.findViewById(R.id.search_button);
        mSearchVoice = (ImageView) inflate.findViewById(R.id.voice_button);
        mPixelContent = inflate.findViewById(R.id.search_g_content);
        mPixelBg = inflate.findViewById(R.id.search_g);
        mPixelDate = inflate.findViewById(R.id.search_date);
        mDay = (TextView) inflate.findViewById(R.id.month_day);
        mYear = (TextView) inflate.findViewById(R.id.year_week);
        mSearchNoBgContent = inflate.findViewById(R.id.search_no_bg_content);
        mSearchNoBgLogo = (ImageView) inflate.findViewById(R.id.search_no_bg_logo);
        mSearchNoBgVoice = (ImageView) inflate.findViewById(R.id.search_no_bg_voice);
        mSearchNoBgBox = (ImageView) inflate.findViewById(R.id.search_no_bg_box);
        // Long clicks on every group go to onLongClick. Clicks on the bar, voice button, date
        // background, date text and the three no-background views go to onClick.
        mSearchContent.setOnClickListener(this);
        mSearchContent.setOnLongClickListener(this);
        mSearchVoice.setOnClickListener(this);
        mPixelContent.setOnLongClickListener(this);
        mPixelBg.setOnLongClickListener(this);
        mPixelBg.setOnClickListener(this);
        mPixelDate.setOnClickListener(this);
        mPixelDate.setOnLongClickListener(this);
        mSearchNoBgContent.setOnLongClickListener(this);
        mSearchNoBgLogo.setOnClickListener(this);
        mSearchNoBgVoice.setOnClickListener(this);
        mSearchNoBgBox.setOnClickListener(this);
        setSearchStyle(getContext());
        addView(inflate);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("search_style_action");
        if (!isRegisterSearchWV) {
            try {
                ContextCompat.registerReceiver(getContext(), mSearchStyleReceiver, intentFilter, 4);
                isRegisterSearchWV = true;
            } catch (Exception e) {
            }
        }
        int intCustomDefault = i.getIntCustomDefault(getContext(), 1, "ui_desktop_search_bar_background");
        // The time receiver is registered here when the style at inflate time shows a date. Flag 2
        // is RECEIVER_EXPORTED, which lets system date and time broadcasts arrive.
        if (intCustomDefault == 3 || intCustomDefault == 4) {
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("android.intent.action.DATE_CHANGED");
            intentFilter2.addAction("android.intent.action.TIME_SET");
            intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
            if (!isRegisterTimerBR) {
                try {
                    ContextCompat.registerReceiver(getContext(), mTimeReceiver, intentFilter2, 2);
                    isRegisterTimerBR = true;
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Returns true, consuming the long click with no action, unless the desktop lock is on and
     * UIUtils.isUnlockOver5Minute holds. In that case it shows the lock dialog and returns false,
     * so the long click is not consumed.
     */
    public final boolean onLongClick(View view) {
        Launcher launcher = Launcher.getLauncher(view.getContext());
        if (!launcher.getDesktopLock() || !UIUtils.isUnlockOver5Minute()) {
            return true;
        }
        UIUtils.showDesktopLockDialog(launcher, launcher.isAlreadyOpenLockDialog);
        return false;
    }

    /**
     * Used by the two-argument constructor; all view setup waits for onFinishInflate.
     */
    public SearchWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
