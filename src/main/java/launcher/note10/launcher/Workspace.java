package launcher.note10.launcher;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.note10.launcher.effect.EffectManager;
import launcher.note10.launcher.effect.IEffect;
import launcher.note10.launcher.folder.FolderIcon;
import launcher.note10.launcher.gesture.FlingGesture;
import launcher.note10.launcher.gesture.ShoveGestureDetector;

import pl.droidsonroids.gif.GestureHelper;

/**
 * The home screen pages. Each page is a CellLayout known by its screen id; items are placed on
 * a page, or in the dock, by the container and cell their ItemInfo names.
 */
public class Workspace extends PagedView {
    public Launcher mLauncher;
    private final HashMap<Long, CellLayout> mWorkspaceScreens = new HashMap<>();
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private IEffect mEffect;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(Launcher launcher) {
        mLauncher = launcher;
        setEnableLooper(PreferenceManager.getDefaultSharedPreferences(launcher)
                .getBoolean("pref_desktop_infinite_scrolling", false));
        updateEffect();
        mSwipeGestureOn = GestureHelper.getGestureSwipeUp(launcher) != 0
                || GestureHelper.getGestureSwipeDown(launcher) != 0;
        mPinchGestureOn = GestureHelper.getGesturePinchIn(launcher) != 0 || GestureHelper.getGesturePinchOut(launcher) != 0;
        mDoubleTapGestureOn = GestureHelper.getGestureDesktopDoubleTap(launcher) != 0;
        sTwoFingersUpDownOn = GestureHelper.getGestureTwoFingersUp(launcher) != 0
                || GestureHelper.getGestureTwoFingersDown(launcher) != 0;
        sTwoFingersRotateOn = GestureHelper.getGestureTwoFingersRotateCCW(launcher) != 0
                || GestureHelper.getGestureTwoFingersRotateCW(launcher) != 0;
        mFlingGesture.setListener(this);
    }

    /**
     * Takes the page transition the user chose ("pref_transition_effect"), if any; a new one
     * starts from pages without the old one's transforms.
     */
    public void updateEffect() {
        String value = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("pref_transition_effect", "-1");
        int index;
        try {
            index = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            index = -1;
        }
        IEffect effect = index < 0 ? null : EffectManager.getInstance().getEffect(index);
        for (int i = 0; effect != mEffect && i < getPageCount(); i++) {
            View page = getPageAt(i);
            page.setRotation(0f);
            page.setRotationY(0f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
        }
        mEffect = effect;
    }

    @Override
    public void screenScrolled(int screenCenter) {
        if (mEffect != null) {
            mEffect.screenScrolled(this, screenCenter);
        }
    }

    public CellLayout insertNewWorkspaceScreen(long screenId) {
        CellLayout page = mWorkspaceScreens.get(screenId);
        if (page != null) {
            return page;
        }
        page = new CellLayout(getContext());
        page.setOnLongClickListener(mLauncher);
        page.setAccessibilityDelegate(mLauncher.getItemAccessibilityDelegate());
        int index = 0;
        while (index < mScreenOrder.size() && mScreenOrder.get(index) < screenId) {
            index++;
        }
        mScreenOrder.add(index, screenId);
        mWorkspaceScreens.put(screenId, page);
        addView(page, index, new PagedView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    public void removeAllWorkspaceScreens() {
        removeAllViews();
        mWorkspaceScreens.clear();
        mScreenOrder.clear();
    }

    public CellLayout getScreenWithId(long screenId) {
        return mWorkspaceScreens.get(screenId);
    }

    public ArrayList<Long> getScreenOrder() {
        return mScreenOrder;
    }

    /** Adds an item's view at the page or dock cell its info names. */
    public void addInScreen(View child, ItemInfo info) {
        CellLayout layout;
        if (info.container == ItemInfo.CONTAINER_HOTSEAT) {
            layout = mLauncher.mHotseat;
        } else {
            layout = getScreenWithId(info.screenId);
            if (layout == null) {
                layout = insertNewWorkspaceScreen(info.screenId);
            }
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(info.cellX, info.cellY, info.spanX, info.spanY);
        child.setHapticFeedbackEnabled(false);
        child.setOnLongClickListener(mLauncher);
        if (child instanceof BubbleTextView || child instanceof FolderIcon) {
            // Arrows move the focus over the icons, enter starts the focused one.
            child.setFocusable(true);
            child.setOnKeyListener(info.container == ItemInfo.CONTAINER_HOTSEAT
                    ? new HotseatIconKeyEventListener() : new IconKeyEventListener(0));
            child.setOnFocusChangeListener(mLauncher.mFocusHandler);
            child.setAccessibilityDelegate(mLauncher.getItemAccessibilityDelegate());
        }
        layout.addViewToCellLayout(child, -1, (int) info.id, lp, true);
    }

    public void addInScreenFromBind(View child, ItemInfo info) {
        addInScreen(child, info);
    }

    /** All icon containers of the pages, and of the dock when includeHotseat is set. */
    public ArrayList<ShortcutAndWidgetContainer> getAllShortcutAndWidgetContainers(boolean includeHotseat) {
        ArrayList<ShortcutAndWidgetContainer> containers = new ArrayList<>();
        for (int i = 0; i < getPageCount(); i++) {
            containers.add(((CellLayout) getPageAt(i)).getShortcutsAndWidgets());
        }
        if (includeHotseat && mLauncher != null && mLauncher.mHotseat != null) {
            containers.add(mLauncher.mHotseat.getShortcutsAndWidgets());
        }
        return containers;
    }

    /**
     * Visits every item of the pages and the dock until op returns true; with recurse, the apps
     * of a folder come right after the folder.
     */
    public void mapOverItems(boolean recurse, Workspace$ItemOperator op) {
        for (ShortcutAndWidgetContainer container : getAllShortcutAndWidgetContainers(true)) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View item = container.getChildAt(i);
                if (item.getTag() instanceof ItemInfo && op.evaluate(item, (ItemInfo) item.getTag())) {
                    return;
                }
                if (recurse && item instanceof FolderIcon) {
                    for (View child : ((FolderIcon) item).getFolder().getItemsInReadingOrder()) {
                        if (op.evaluate(child, (ItemInfo) child.getTag())) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /** The first item view the operator accepts, or null. */
    public View getFirstMatch(final Workspace$ItemOperator operator) {
        final View[] value = new View[1];
        mapOverItems(false, (view, info) -> {
            if (operator.evaluate(view, info)) {
                value[0] = view;
                return true;
            }
            return false;
        });
        return value[0];
    }

    /** Takes the view of the item off the page or dock that holds it. */
    public void removeWorkspaceItem(View v) {
        if (v.getParent() instanceof ShortcutAndWidgetContainer
                && v.getParent().getParent() instanceof CellLayout) {
            ((CellLayout) v.getParent().getParent()).removeView(v);
        }
    }

    public void updateChildrenLayersEnabled(boolean enable) {
        for (int i = 0; i < getPageCount(); i++) {
            getPageAt(i).setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
        }
    }

    public void moveToDefaultScreen(boolean animate) {
        int page = Math.min(getHomePageScreenIndex(), Math.max(0, getPageCount() - 1));
        if (animate) {
            snapToPage(page);
        } else {
            setCurrentPage(page);
        }
    }

    public boolean isSwitchingState() {
        return false;
    }

    /** The page that HOME goes to, as the edit mode's "Home page" button set it. */
    public int getHomePageScreenIndex() {
        return PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_home_page_index", 0);
    }

    public void setHomePage(int index) {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("pref_home_page_index", index).apply();
    }

    /**
     * Gives the widget a new span from the cell it starts at, when the cells it then covers are
     * free on its page; the new span is saved.
     */
    public boolean adjustWidgetSpan(View hostView, int spanX, int spanY) {
        if (!(hostView.getParent() instanceof ShortcutAndWidgetContainer)
                || !(hostView.getTag() instanceof LauncherAppWidgetInfo)) {
            return false;
        }
        CellLayout layout = (CellLayout) hostView.getParent().getParent();
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) hostView.getLayoutParams();
        if (spanX < 1 || spanY < 1 || lp.cellX + spanX > layout.getCountX() || lp.cellY + spanY > layout.getCountY()) {
            return false;
        }
        layout.markCellsAsUnoccupiedForView(hostView);
        boolean free = layout.isRegionVacant(lp.cellX, lp.cellY, spanX, spanY);
        if (free) {
            lp.cellHSpan = spanX;
            lp.cellVSpan = spanY;
        }
        layout.markCellsAsOccupiedForView(hostView);
        if (free) {
            ItemInfo info = (ItemInfo) hostView.getTag();
            info.spanX = spanX;
            info.spanY = spanY;
            mLauncher.getModelWriter().updateItemInDatabase(info);
            hostView.requestLayout();
        }
        return free;
    }

    private Workspace$ScrollListener mScrollListener;

    public void setScrollListener(Workspace$ScrollListener listener) {
        mScrollListener = listener;
    }

    /** The live effects and the magic finger follow the page that settles. */
    @Override
    protected void notifyPageSwitchListener() {
        super.notifyPageSwitchListener();
        if (mLauncher != null && mLauncher.effectManagerHelper != null) {
            mLauncher.effectManagerHelper.onPageChange(getNextPage(), getPageCount(), getHomePageScreenIndex());
        }
        if (mScrollListener != null) {
            mScrollListener.scrollToPage();
        }
    }

    @Override
    public void overScroll(float amount) {
        if (mScrollListener != null) {
            mScrollListener.overScrollFingerAnim(amount != 0);
        }
    }

    /** The pages that hold at least one item. */
    public int getPageCountExceptEmpty() {
        int count = 0;
        for (int i = 0; i < getPageCount(); i++) {
            View page = getPageAt(i);
            if (page instanceof CellLayout && ((CellLayout) page).getShortcutsAndWidgets().getChildCount() > 0) {
                count++;
            }
        }
        return Math.max(1, count);
    }

    /** Whether a gesture pair has an action; AppChooserActivity sets them when the user picks one. */
    public static boolean mSwipeGestureOn;
    public static boolean mPinchGestureOn;
    public static boolean mDoubleTapGestureOn;
    public static boolean sTwoFingersUpDownOn;
    public static boolean sTwoFingersRotateOn;
    private final FlingGesture mFlingGesture = new FlingGesture();
    private float mGestureDownX;
    private float mGestureDownY;
    private boolean mTwoFingers;
    private float mTwoFingerSpan;
    private float mTwoFingerAngle;

    /**
     * A double tap on the page's empty space runs what the user chose for it; taps on an app, a
     * folder or a widget are theirs (mGestureDown holds the second tap).
     */
    private final GestureDetector mDoubleTapDetector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (!isOnItem(e.getX(), e.getY()) && !isOnItem(mGestureDownX, mGestureDownY)) {
                        mLauncher.runGestureAction(GestureHelper.getGestureDesktopDoubleTap(mLauncher), "pref_gesture_desktop_double_tap");
                    }
                    return true;
                }
            });

    /** Whether the point (x, y) of this view lies on an item of the page shown. */
    private boolean isOnItem(float x, float y) {
        View page = getPageAt(getNextPage());
        if (!(page instanceof CellLayout)) {
            return false;
        }
        ShortcutAndWidgetContainer items = ((CellLayout) page).getShortcutsAndWidgets();
        x += getScrollX() - page.getLeft() - items.getLeft();
        y += getScrollY() - page.getTop() - items.getTop();
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (x >= item.getLeft() && x < item.getRight() && y >= item.getTop() && y < item.getBottom()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When two fingers lift: turned more than 45 degrees is a rotation, a gap shrunk below 0.7 or
     * grown over 1.4 times is a pinch in or out, else moved up or down over 200px a two-finger swipe.
     */
    private final ShoveGestureDetector mShoveDetector = new ShoveGestureDetector(getContext(),
            new pl.droidsonroids.gif.i() {
                private float mSpan;
                private float mAngle;

                @Override
                public void onShoveBegin(ShoveGestureDetector detector) {
                    mSpan = mTwoFingerSpan;
                    mAngle = mTwoFingerAngle;
                }

                @Override
                public void onShoveEnd(ShoveGestureDetector detector) {
                    float turn = (mTwoFingerAngle - mAngle + 540) % 360 - 180;
                    float rise = detector.getPrevAverageY() - detector.getCurrAverageY();
                    if (sTwoFingersRotateOn && Math.abs(turn) > 45) {
                        mLauncher.runGestureAction(turn > 0 ? GestureHelper.getGestureTwoFingersRotateCW(mLauncher)
                                : GestureHelper.getGestureTwoFingersRotateCCW(mLauncher),
                                turn > 0 ? "pref_gesture_two_fingers_rotate_cw" : "pref_gesture_two_fingers_rotate_ccw");
                    } else if (mPinchGestureOn && (mTwoFingerSpan < mSpan * 0.7f || mTwoFingerSpan > mSpan * 1.4f)) {
                        mLauncher.runGestureAction(mTwoFingerSpan < mSpan ? GestureHelper.getGesturePinchIn(mLauncher)
                                : GestureHelper.getGesturePinchOut(mLauncher),
                                mTwoFingerSpan < mSpan ? "pref_gesture_pinch_in" : "pref_gesture_pinch_out");
                    } else if (sTwoFingersUpDownOn && Math.abs(rise) > 200) {
                        mLauncher.runGestureAction(rise > 0 ? GestureHelper.getGestureTwoFingersUp(mLauncher)
                                : GestureHelper.getGestureTwoFingersDown(mLauncher),
                                rise > 0 ? "pref_gesture_two_fingers_up" : "pref_gesture_two_fingers_down");
                    }
                }
            });

    /**
     * One finger moving mostly up or down is handed to the fling detector; a sideways swipe
     * turns the pages and is not. Taps go to the double tap detector, two or more fingers to the
     * shove detector.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mGestureDownX = ev.getX();
            mGestureDownY = ev.getY();
            mTwoFingers = false;
        }
        if (mDoubleTapGestureOn) {
            mDoubleTapDetector.onTouchEvent(ev);
        }
        if (ev.getPointerCount() > 1) {
            mTwoFingers = true;
            if (mPinchGestureOn || sTwoFingersUpDownOn || sTwoFingersRotateOn) {
                float dx = ev.getX(1) - ev.getX(0);
                float dy = ev.getY(1) - ev.getY(0);
                mTwoFingerSpan = (float) Math.hypot(dx, dy);
                mTwoFingerAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
                mShoveDetector.onTouchEvent(ev);
            }
        }
        if (mSwipeGestureOn && ev.getPointerCount() == 1) {
            if (ev.getActionMasked() != MotionEvent.ACTION_UP || !mTwoFingers
                    && Math.abs(ev.getY() - mGestureDownY) > Math.abs(ev.getX() - mGestureDownX)) {
                mFlingGesture.ForwardTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** 3 is a swipe up and 4 a swipe down: the launcher does what the user chose for it. */
    public void OnFling(int direction) {
        if (direction == 3) {
            mLauncher.runGestureAction(GestureHelper.getGestureSwipeUp(mLauncher), "pref_gesture_swipe_up");
        } else if (direction == 4) {
            mLauncher.runGestureAction(GestureHelper.getGestureSwipeDown(mLauncher), "pref_gesture_swipe_down");
        }
    }
    /**
     * After delay ms, takes away the last page when nothing was put on it (the page that waited
     * for a new item, e.g. the function picker's "Nothing add"), or with stripEmptyScreens every
     * empty page but the first; then onComplete runs (may be null).
     */
    public void removeExtraEmptyScreenDelayed(boolean animate, final Runnable onComplete, int delay,
            final boolean stripEmptyScreens) {
        postDelayed(() -> {
            for (int i = mScreenOrder.size() - 1; i > 0; i--) {
                long screenId = mScreenOrder.get(i);
                CellLayout page = mWorkspaceScreens.get(screenId);
                if (page.getShortcutsAndWidgets().getChildCount() == 0) {
                    removeView(page);
                    mWorkspaceScreens.remove(screenId);
                    mScreenOrder.remove(i);
                }
                if (!stripEmptyScreens) {
                    break;
                }
            }
            if (onComplete != null) {
                onComplete.run();
            }
        }, delay);
    }
}
