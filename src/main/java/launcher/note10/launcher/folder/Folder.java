/*
 * Drives one open folder view. bind fills it from a FolderInfo; animateOpen adds it to the
 * DragLayer and grows it from its FolderIcon; animateClosed shrinks it back; and onCloseComplete
 * detaches it and settles any rearrange, removal or drop left waiting. Content changes arrive
 * through the FolderInfo listener calls onAdd and onRemove, and through onAppsSelected. mState
 * decides whether a change applies now or waits until the close. Drags use three Alarms: one to
 * reorder after a pause, one to hold off further page turns, and one to close after a drag leaves.
 */
package launcher.note10.launcher.folder;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;

import launcher.note10.launcher.Alarm;
import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.DragLayer;
import launcher.note10.launcher.DropTarget;
import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.AllAppsList;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.dragndrop.DragController;
import launcher.note10.launcher.interpolator.BezierInterpolator;
import launcher.note10.launcher.model.ModelWriter;

import unnamed.MathUtils;

/**
 * An open folder: its name, its apps on pages, and a button that adds apps. It opens over the
 * workspace from its FolderIcon and shrinks back into it. While the name is edited, a colour
 * button takes the add button's place; it shows the colours the folder can take, in place of
 * the name.
 */
public class Folder extends LinearLayout implements FolderInfo.FolderListener, View.OnClickListener,
        View.OnFocusChangeListener, TextView.OnEditorActionListener {
    /**
     * onRemove, completeDragExit and onDropCompleted put their work off while mState is
     * STATE_ANIMATING.
     */
    static final int STATE_SMALL = 0;
    static final int STATE_ANIMATING = 1;
    static final int STATE_OPEN = 2;

    /** The request code under which the folder asks AppsSelectActivity for its apps. */
    public static final int REQUEST_ADD_APPS = 201;

    /** Folder looks of the launcher's builds; the note build has One UI 3 folders. */
    public static final boolean IS_IOS_STYLE = false;
    public static final boolean IS_MIUI_STYLE = Utilities.IS_MI_LAUNCHER;
    public static final boolean IS_SAMSUNG_STYLE = false;
    public static final boolean IS_ONE_UI3_STYLE = Utilities.IS_NOTE_LAUNCHER;

    /** Option bit of FolderInfo: the folder has played its first open with several pages. */
    private static final int FLAG_MULTI_PAGE_ANIMATION = 4;
    /**
     * Durations are in ms; the add-button animator is delayed by half of OPEN_DURATION, 175 ms.
     */
    private static final int OPEN_DURATION = 350;
    private static final int CLOSE_DURATION = 300;
    /**
     * These are the waits before reordering under a hovering drag, before closing after the drag
     * leaves, and before another page turn may follow one.
     */
    private static final int REORDER_DELAY = 250;
    private static final int ON_EXIT_CLOSE_DELAY = 400;
    private static final int SCROLL_PAUSE_DELAY = 500;
    /**
     * A drag within 15% of the content width from either side turns the page; on content 1000 px
     * wide that is the outer 150 px on each side.
     */
    private static final float SCROLL_EDGE_FRACTION = 0.15f;

    public Launcher mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;
    public FolderPagedView mContent;
    public EditText mFolderName;
    /**
     * onCloseComplete sets this back to STATE_SMALL.
     */
    public int mState = STATE_SMALL;
    /**
     * mEmptyCellRank is the free place kept for an outside drag; mTargetRank is the rank the drag
     * points at now.
     */
    public int mEmptyCellRank;
    public int mTargetRank;
    /**
     * onCloseComplete runs this; onDropCompleted stores here a drop that arrived during an
     * animation.
     */
    public Runnable mDeferredAction;
    public DragController mDragController;

    /**
     * Separate alarms let the reorder, the close on exit and the page-turn pause be cancelled on
     * their own.
     */
    private final Alarm mReorderAlarm = new Alarm();
    private final Alarm mOnExitAlarm = new Alarm();
    private final Alarm mScrollPauseAlarm = new Alarm();
    /**
     * One object serves as both the colour panel's listener and the exit alarm's listener.
     */
    private final Folder$13 mColorAndExitListener = new Folder$13(this);
    private final BezierInterpolator mBezierInterpolator = new BezierInterpolator(0.3f, 0f, 0.1f, 1f);
    private final TimeInterpolator mFolderInterpolator = new DecelerateInterpolator(1.5f);
    /**
     * The rounded background; setBackgroundColor recolours it, and the constructor sets its corner
     * radius.
     */
    private final GradientDrawable mBackgroundDrawable = new GradientDrawable();
    private Folder$2 mAccessibleDragListener;
    private AnimatorSet mOpenCloseAnimator;
    private TextView mAlternateName;
    private View mOptionButton;
    private FolderColorPanel mOptionPanel;
    private View mCenterHorizontal;
    private View mCenterVertical;
    private View mFooter;
    private FolderPageIndicator mPageIndicator;
    private FolderIconCopy mIconCopy;
    /**
     * Scale and offset that map the folder onto its icon (mStart fields) and the icon copy onto
     * the folder (mIcon fields); computeAnimationGeometry refills them before each animation.
     */
    private float mStartScaleX = 1f;
    private float mStartScaleY = 1f;
    private float mStartTranslationX;
    private float mStartTranslationY;
    private float mIconScaleX = 1f;
    private float mIconScaleY = 1f;
    private float mIconTranslationX;
    private float mIconTranslationY;
    /**
     * -1 marks no earlier target; beginExternalDrag and onDragExit reset it so a fresh hover
     * counts as a change.
     */
    private int mPrevTargetRank = -1;
    private int mBackgroundColor;
    private boolean mDragInProgress;
    /**
     * Work that has to wait for the close; onCloseComplete carries out and clears both flags.
     */
    private boolean mRearrangeOnClose;
    private boolean mDeleteOnClose;
    /**
     * Set once replacement starts; after that animateOpen refuses to open the folder and later
     * replacements return at once.
     */
    private boolean mDestroyed;
    private boolean mIsEditingName;
    /**
     * Blocks a second animateClosed until onCloseComplete clears it.
     */
    private boolean mClosing;

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        mBackgroundDrawable.setCornerRadius(getResources().getDimension(R.dimen.folder_corner_radius));
        setBackground(mBackgroundDrawable);
    }

    /**
     * Inflated without a parent, so the folder has no layout params until animateOpen adds it to
     * the DragLayer.
     */
    static Folder fromXml(Launcher launcher) {
        return (Folder) LayoutInflater.from(launcher).inflate(R.layout.folder_user_folder, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = findViewById(R.id.folder_content);
        mContent.setFolder(this);
        mPageIndicator = findViewById(R.id.folder_page_indicator);
        mContent.mPageIndicator = mPageIndicator;
        mFooter = findViewById(R.id.folder_footer);
        mFolderName = findViewById(R.id.folder_name);
        mFolderName.setOnEditorActionListener(this);
        mFolderName.setCustomSelectionActionModeCallback(new Folder$1());
        mFolderName.setOnFocusChangeListener(this);
        mAlternateName = findViewById(R.id.folder_name_alt);
        mOptionButton = findViewById(R.id.folder_option_button);
        mOptionButton.setOnClickListener(this);
        mOptionPanel = findViewById(R.id.folder_option_panel);
        mOptionPanel.setOnColorChangedListener(mColorAndExitListener);
        findViewById(R.id.folder_add_button).setOnClickListener(this);
        mCenterHorizontal = findViewById(R.id.folder_add_horizontal);
        mCenterVertical = findViewById(R.id.folder_add_vertical);
        mAccessibleDragListener = new Folder$2(this, mContent);
    }

    /** Shows the folder's apps in rank order, and its name and colour. */
    void bind(FolderInfo info) {
        mInfo = info;
        // Sorts a copy and leaves info.contents in its own order.
        ArrayList<ShortcutInfo> children = new ArrayList<>(info.contents);
        Collections.sort(children, new Folder$20());
        mContent.bindItems(children);
        updateTextViewFocus();
        mInfo.addListener(this);
        mFolderName.setText(info.title);
        // The saved colour is read per folder id; onBackgroundColorChanged then gives the labels a
        // matching text colour.
        setBackgroundColor(this, getSavedColor(getContext(), info.id));
        onBackgroundColorChanged(this);
        // A folder that came from loading without apps is taken away.
        mLauncher.mHandler.post(new Folder$4(this, 0));
    }

    /**
     * Each folder id has its own key built from the prefix; a folder with no saved colour gets
     * PreviewBackground.DEFAULT_COLOR.
     */
    static int getSavedColor(Context context, long folderId) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(MathUtils.concat("pref_folder_background_color_", folderId), PreviewBackground.DEFAULT_COLOR);
    }

    public ArrayList<View> getItemsInReadingOrder() {
        return mContent.getItemsInReadingOrder();
    }

    /**
     * Lays the views out again in their current reading order, which closes the gaps left by
     * removed items.
     */
    private void rearrangeChildren() {
        mContent.arrangeChildren(mContent.getItemsInReadingOrder());
        updateTextViewFocus();
    }

    /**
     * Key handling is tied to the last item view; with no items the key listener is removed.
     */
    private void updateTextViewFocus() {
        View lastChild = mContent.getLastItem();
        setOnKeyListener(lastChild == null ? null : new Folder$16(this, lastChild));
    }

    // ---- what Folder$N reads and sets

    static Object getBezierInterpolator(Folder folder) {
        return folder.mBezierInterpolator;
    }

    static TimeInterpolator getFolderInterpolator(Folder folder) {
        return folder.mFolderInterpolator;
    }

    static View getCenterHorizontalBlurDrawable(Folder folder) {
        return folder.mCenterHorizontal;
    }

    static View getCenterVerticalBlurDrawable(Folder folder) {
        return folder.mCenterVertical;
    }

    static View getOptionButton(Folder folder) {
        return folder.mOptionButton;
    }

    static FolderColorPanel getOptionPanel(Folder folder) {
        return folder.mOptionPanel;
    }

    static FolderIconCopy getIconCopyView(Folder folder) {
        return folder.mIconCopy;
    }

    static View getFooter(Folder folder) {
        return folder.mFooter;
    }

    static FolderPageIndicator getEntryAnimationView(Folder folder) {
        return folder.mPageIndicator;
    }

    static TextView getAlternateNameView(Folder folder) {
        return folder.mAlternateName;
    }

    static void setOpenCloseAnimator(Folder folder, AnimatorSet animator) {
        folder.mOpenCloseAnimator = animator;
    }

    static void setupContentForNumItems(Folder folder) {
        folder.mContent.setupContentDimensions(folder.mContent.getItemCount());
    }

    static float getStartScaleX(Folder folder) {
        return folder.mStartScaleX;
    }

    static float getStartScaleY(Folder folder) {
        return folder.mStartScaleY;
    }

    static float getStartTranslationX(Folder folder) {
        return folder.mStartTranslationX;
    }

    static float getStartTranslationY(Folder folder) {
        return folder.mStartTranslationY;
    }

    static float getIconScaleX(Folder folder) {
        return folder.mIconScaleX;
    }

    static float getIconScaleY(Folder folder) {
        return folder.mIconScaleY;
    }

    static float getIconTranslationX(Folder folder) {
        return folder.mIconTranslationX;
    }

    static float getIconTranslationY(Folder folder) {
        return folder.mIconTranslationY;
    }

    /**
     * Alpha is put back to 255 each time, so the new colour shows fully opaque.
     */
    static void setBackgroundColor(Folder folder, int color) {
        folder.mBackgroundColor = color;
        folder.mBackgroundDrawable.setColor(color);
        folder.mBackgroundDrawable.setAlpha(255);
        folder.invalidate();
    }

    /** Labels turn dark on a light folder and light on a dark one. */
    static void onBackgroundColorChanged(Folder folder) {
        // Luminance above 0.5 counts as light. White (1.0) gets black text, while a mid grey of
        // 0x808080 (about 0.22) gets white text.
        boolean light = ColorUtils.calculateLuminance(folder.mBackgroundColor) > 0.5;
        int text = light ? Color.BLACK : Color.WHITE;
        folder.mFolderName.setTextColor(text);
        folder.mAlternateName.setTextColor(text);
        folder.mCenterHorizontal.setBackgroundColor(text);
        folder.mCenterVertical.setBackgroundColor(text);
        folder.mPageIndicator.setActiveColor(text);
        // Inactive dots use the text colour at alpha 0x60, which is 96 of 255.
        folder.mPageIndicator.setInActiveColor(ColorUtils.setAlphaComponent(text, 0x60));
        for (View v : folder.mContent.getItemsInReadingOrder()) {
            TextView label = (TextView) v;
            label.setTextColor(text);
            // Only white labels get a shadow, with radius 2 and offset 1 px down, so they stand
            // out on dark colours.
            label.setShadowLayer(light ? 0f : 2f, 0f, 1f, 0x88000000);
        }
    }

    // ---- opening and closing

    /** The styles that hide the icon while open grow the folder out of a copy of it. */
    private static boolean growsFromIconCopy() {
        // With the constants above this is true when IS_MIUI_STYLE or IS_ONE_UI3_STYLE is set, and
        // both follow flags in Utilities.
        return IS_IOS_STYLE || IS_MIUI_STYLE || IS_SAMSUNG_STYLE || IS_ONE_UI3_STYLE;
    }

    /** Works out how the folder and the icon copy sit against each other, for both animations. */
    private void computeAnimationGeometry(DragLayer dragLayer) {
        // Measures the folder, at most the drag layer's size, so the sizes below are known before
        // it is laid out.
        measure(MeasureSpec.makeMeasureSpec(dragLayer.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(dragLayer.getHeight(), MeasureSpec.AT_MOST));
        // Sizes are at least 1, so the ratios below never divide by zero.
        float folderWidth = Math.max(1, getMeasuredWidth());
        float folderHeight = Math.max(1, getMeasuredHeight());
        int[] layerPos = new int[2];
        int[] iconPos = new int[2];
        dragLayer.getLocationInWindow(layerPos);
        mFolderIcon.getLocationInWindow(iconPos);
        float iconWidth = Math.max(1, mFolderIcon.getWidth());
        float iconHeight = Math.max(1, mFolderIcon.getHeight());
        float iconCenterX = iconPos[0] - layerPos[0] + iconWidth / 2f;
        float iconCenterY = iconPos[1] - layerPos[1] + iconHeight / 2f;
        // Example: a 200 px icon and an 800 px folder give a start scale of 0.25 and an icon scale
        // of 4.
        mStartScaleX = iconWidth / folderWidth;
        mStartScaleY = iconHeight / folderHeight;
        // The folder sits centred in the drag layer, so its start offset is the icon centre minus
        // the layer centre; the icon copy moves by the opposite amount.
        mStartTranslationX = iconCenterX - dragLayer.getWidth() / 2f;
        mStartTranslationY = iconCenterY - dragLayer.getHeight() / 2f;
        mIconScaleX = folderWidth / iconWidth;
        mIconScaleY = folderHeight / iconHeight;
        mIconTranslationX = -mStartTranslationX;
        mIconTranslationY = -mStartTranslationY;
        // Scaling about the folder's centre keeps the shrunken folder centred on the icon at
        // progress 0.
        setPivotX(folderWidth / 2f);
        setPivotY(folderHeight / 2f);
    }

    /**
     * Being attached counts as open, and that includes the opening and closing animations.
     */
    boolean isOpen() {
        return getParent() != null;
    }

    /** Shows the folder over the workspace, growing out of its icon. */
    public void animateOpen() {
        DragLayer dragLayer = mLauncher.getDragLayer();
        // A folder already shown, or one being replaced, is not opened again.
        if (getParent() != null || mDestroyed) {
            return;
        }
        // Always opens on the first page, whatever page was shown last.
        mContent.setCurrentPage(0);
        // The geometry must be ready before the icon copy is placed and before the animators read
        // it.
        computeAnimationGeometry(dragLayer);
        AnimatorSet anim = new AnimatorSet();
        ValueAnimator grow = ValueAnimator.ofFloat(0f, 1f);
        if (growsFromIconCopy()) {
            // The copy goes exactly over the icon, in drag layer coordinates, so the growth starts
            // where the icon is.
            mIconCopy = new FolderIconCopy(getContext(), mFolderIcon);
            int[] layerPos = new int[2];
            int[] iconPos = new int[2];
            dragLayer.getLocationInWindow(layerPos);
            mFolderIcon.getLocationInWindow(iconPos);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mFolderIcon.getWidth(), mFolderIcon.getHeight());
            lp.leftMargin = iconPos[0] - layerPos[0];
            lp.topMargin = iconPos[1] - layerPos[1];
            dragLayer.addView(mIconCopy, lp);
            grow.addUpdateListener(new Folder$27(this, 0));
        } else {
            // Without a copy, the folder itself is moved, and the background fades in through a
            // separate animator.
            grow.addUpdateListener(new Folder$6(this, mStartTranslationX, mStartTranslationY));
            ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
            fade.addUpdateListener(new Folder$27(mBackgroundDrawable, 2));
            anim.play(fade);
        }
        anim.play(grow);
        ValueAnimator addButton = ValueAnimator.ofFloat(0f, 1f);
        addButton.addUpdateListener(new Folder$10(this, 1));
        // AnimatorSet.setDuration gives every child 350 ms, so the add button runs from 175 ms to
        // 525 ms.
        addButton.setStartDelay(OPEN_DURATION / 2);
        anim.play(addButton);
        anim.setDuration(OPEN_DURATION);
        anim.addListener(new Folder$5(this, anim, 0));
        anim.addListener(new Folder$5(this, new Folder$4(this, 2), 1));
        if (mContent.getPageCount() > 1 && !mInfo.hasOption(FLAG_MULTI_PAGE_ANIMATION)) {
            // The first time a folder with several pages opens, its name slides in and the page
            // dots show that there is more.
            mFolderName.setTranslationX(-mFolderName.getPaint().measureText(mFolderName.getText().toString()) / 2f);
            anim.addListener(new Folder$9(this, !mDragInProgress, 0));
        }
        // Added fully transparent, so it is not seen at full size before the animation takes over.
        setAlpha(0f);
        // Centred in the drag layer, which is what computeAnimationGeometry assumes.
        dragLayer.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Follows drags only while open; onCloseComplete removes this listener.
        mDragController.addDragListener(mAccessibleDragListener);
        requestFocus();
        anim.start();
    }

    /** Shrinks the folder back into its icon and takes it off the screen. */
    public void animateClosed() {
        // Does nothing when the folder is not shown or is already closing, so two quick calls run
        // only one close.
        if (getParent() == null || mClosing) {
            return;
        }
        mClosing = true;
        // A name still being edited is saved first, so the typed text is kept.
        if (mIsEditingName) {
            doneEditingFolderName();
        }
        // Stops an opening that is still running, so the two animations do not drive the same
        // properties.
        if (mOpenCloseAnimator != null) {
            mOpenCloseAnimator.cancel();
        }
        // Measured again, so the shrink aims at where the icon is now.
        computeAnimationGeometry(mLauncher.getDragLayer());
        AnimatorSet anim = new AnimatorSet();
        ValueAnimator shrink = ValueAnimator.ofFloat(1f, 0f);
        // Closes the way it opened: through the icon copy when one was made.
        if (mIconCopy != null) {
            shrink.addUpdateListener(new Folder$27(this, 1));
            anim.addListener(new Folder$11(this, 2));
        } else {
            shrink.addUpdateListener(new Folder$10(this, 0));
        }
        anim.play(shrink);
        anim.setDuration(CLOSE_DURATION);
        anim.addListener(new Folder$5(this, anim, 0));
        anim.addListener(new Folder$11(this, 0));
        anim.start();
    }

    static void onCloseComplete(Folder folder) {
        // Detached first, so isOpen is false for every step below.
        if (folder.getParent() instanceof ViewGroup) {
            ((ViewGroup) folder.getParent()).removeView(folder);
        }
        folder.mDragController.removeDragListener(folder.mAccessibleDragListener);
        folder.mState = STATE_SMALL;
        folder.mClosing = false;
        folder.mFolderIcon.setVisibility(VISIBLE);
        folder.mFolderIcon.setBackgroundVisible(true);
        folder.mFolderIcon.clearLeaveBehind();
        if (folder.mIconCopy != null) {
            folder.mIconCopy.removeFromParent();
            folder.mIconCopy = null;
        }
        // Rearranging comes before the replacement and the deferred action, so they see the items
        // in their final places.
        if (folder.mRearrangeOnClose) {
            folder.mRearrangeOnClose = false;
            folder.rearrangeChildren();
        }
        if (folder.mDeleteOnClose) {
            folder.mDeleteOnClose = false;
            folder.replaceFolderWithFinalItem();
        } else {
            // A folder that was emptied while open goes away once closed.
            new Folder$4(folder, 0).run();
        }
        // The drop held back by onDropCompleted runs last, with mState back at STATE_SMALL.
        if (folder.mDeferredAction != null) {
            folder.mDeferredAction.run();
        }
    }

    /** The folder gives way to its last app, or to nothing when it is empty. */
    public void replaceFolderWithFinalItem() {
        // Only the first call marks the folder destroyed and posts the replacement; later calls
        // return at once.
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        // Posted to the launcher's handler, so the replacement runs after the current call
        // returns.
        mLauncher.mHandler.post(new Folder$3(this, 1));
    }

    // ---- contents

    @Override
    public void onAdd(ShortcutInfo item) {
        View icon = mContent.createNewView(item);
        ArrayList<View> views = mContent.getItemsInReadingOrder();
        // The rank is clamped into 0..size. With 5 views, rank 9 appends at index 5 and rank -2
        // inserts at index 0.
        views.add(Math.max(0, Math.min(item.rank, views.size())), icon);
        mContent.arrangeChildren(views);
        updateTextViewFocus();
        // Recolours every label, new one included, for the current background.
        onBackgroundColorChanged(this);
    }

    @Override
    public void onRemove(ShortcutInfo item) {
        View v = mContent.getViewForInfo(item);
        if (v != null) {
            ((CellLayout) v.getParent().getParent()).removeView(v);
        }
        // During an animation the rearrange is put off until the folder closes.
        if (mState == STATE_ANIMATING) {
            mRearrangeOnClose = true;
        } else {
            rearrangeChildren();
        }
        // With one app or none left, an open folder closes and then gives way through
        // mDeleteOnClose; a closed folder gives way now.
        if (mContent.getItemCount() <= 1) {
            if (isOpen()) {
                mDeleteOnClose = true;
                animateClosed();
            } else {
                replaceFolderWithFinalItem();
            }
        }
    }

    /** The apps chosen in AppsSelectActivity become the folder's apps. */
    public void onAppsSelected(ArrayList<ComponentName> apps) {
        ModelWriter writer = mLauncher.getModelWriter();
        // A snapshot of the current targets; chosen apps already in it are not added again.
        ArrayList<ComponentName> present = new ArrayList<>();
        for (ShortcutInfo item : mInfo.contents) {
            present.add(item.getTargetComponent());
        }
        AllAppsList allApps = LauncherAppState.getInstance(mLauncher).getModel().mBgAllAppsList;
        ArrayList<AppInfo> installed;
        // The background list is copied under its lock, so it can be walked without holding the
        // lock.
        synchronized (allApps) {
            installed = new ArrayList<>(allApps.data);
        }
        for (ComponentName cn : apps) {
            for (AppInfo app : installed) {
                if (!present.contains(cn) && cn.equals(app.componentName)) {
                    ShortcutInfo item = app.makeShortcut();
                    // The rank is the current item count, so each new app goes after the existing
                    // ones.
                    item.rank = mInfo.contents.size();
                    writer.addItemToDatabase(item, mInfo.id, 0, 0, 0);
                    mInfo.add(item);
                    // Stops at the first installed app that matches this component.
                    break;
                }
            }
        }
        // Walks a copy because mInfo.remove changes contents during the loop.
        for (ShortcutInfo item : new ArrayList<>(mInfo.contents)) {
            // Items whose target is not in the chosen list are deleted from the database and from
            // the folder.
            if (!apps.contains(item.getTargetComponent())) {
                writer.deleteItemFromDatabase(item);
                mInfo.remove(item);
            }
        }
    }

    private void startAddApps() {
        ArrayList<ComponentName> apps = new ArrayList<>();
        for (ShortcutInfo item : mInfo.contents) {
            // Items without a target component are left out of the preselection.
            if (item.getTargetComponent() != null) {
                apps.add(item.getTargetComponent());
            }
        }
        // The type 201 equals REQUEST_ADD_APPS, and the container is passed as an int.
        Intent intent = new Intent(mLauncher, AppsSelectActivity.class)
                .putExtra("intent_start_type", 201)
                .putParcelableArrayListExtra("apps", apps)
                .putExtra("appSelType", (int) mInfo.container)
                .putExtra("appDrawerFolderId", mInfo.id);
        mLauncher.startActivityForResult(intent, REQUEST_ADD_APPS);
    }

    // ---- the name and the colours

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.folder_option_button) {
            // Toggles the panel: a hidden panel is shown and a shown one is hidden.
            boolean show = mOptionPanel.getVisibility() != VISIBLE;
            mOptionPanel.animVisible(show);
            // The "Folder colour" title stands in for the name while the colours show.
            if (show) {
                mFolderName.animate().alpha(0f).setDuration(150).setListener(new Folder$24(this, 0)).start();
            } else {
                mAlternateName.animate().alpha(0f).setDuration(150).setListener(new Folder$24(this, 1)).start();
            }
        } else if (id == R.id.folder_add_button) {
            startAddApps();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mFolderName && hasFocus) {
            startEditingFolderName();
        }
    }

    private void startEditingFolderName() {
        // Repeated focus events do not start editing twice.
        if (mIsEditingName) {
            return;
        }
        mIsEditingName = true;
        post(new Folder$3(this, 0));
        // The add button gives its place to the colour button while the name is edited.
        ValueAnimator hideAdd = ValueAnimator.ofFloat(1f, 0f).setDuration(150);
        hideAdd.addUpdateListener(new Folder$10(this, 1));
        hideAdd.addListener(new Folder$9(this, false, 1));
        hideAdd.start();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mFolderName, 0);
    }

    private void doneEditingFolderName() {
        mIsEditingName = false;
        String title = mFolderName.getText().toString();
        mFolderName.setHint(R.string.folder_hint_text);
        // The typed text becomes the title even when empty; it is saved and also shown on the
        // icon.
        mInfo.title = title;
        mLauncher.getModelWriter().updateItemInDatabase(mInfo);
        mFolderIcon.setTitle(title);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        // When the colour title is standing in for the name, the same fade used to close the panel
        // brings the name back.
        if (mFolderName.getVisibility() != VISIBLE) {
            mAlternateName.animate().alpha(0f).setDuration(150).setListener(new Folder$24(this, 1)).start();
        }
        mOptionButton.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(150)
                .setListener(new Folder$11(this, 1)).start();
        // Moving focus to the folder takes it from the name field, so the next focus on the name
        // starts editing again.
        requestFocus();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action ends editing; any other action is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            doneEditingFolderName();
            return true;
        }
        return false;
    }

    // ---- drags over the open folder

    /** A drag from outside comes in: a free place is kept for it after the last app. */
    public void beginExternalDrag() {
        // With 6 apps the free place is rank 6, one past the last app.
        mEmptyCellRank = mContent.getItemCount();
        mTargetRank = mEmptyCellRank;
        mPrevTargetRank = -1;
        mDragInProgress = true;
    }

    /** Near a side the pages turn; elsewhere the apps make room where the drag is. */
    public void onDragOver(DropTarget.DragObject d) {
        // A drag that comes back inside cancels the close that onDragExit set up.
        mOnExitAlarm.cancelAlarm();
        // While a page turn settles, hovering does nothing; the alarm's listener is given the
        // drag.
        if (mScrollPauseAlarm.alarmPending()) {
            return;
        }
        // Position relative to the pager.
        float x = d.x - getLeft() - mContent.getLeft();
        float edge = mContent.getWidth() * SCROLL_EDGE_FRACTION;
        int page = mContent.getNextPage();
        // Example: with content 1000 px wide the edge is 150, so x 100 goes one page back, x 900
        // one page forward, and x 500 stays.
        int toPage = x < edge ? page - 1 : x > mContent.getWidth() - edge ? page + 1 : page;
        // Only turns to a page that exists; on the first or last page a drag at the outer edge
        // falls through to reordering.
        if (toPage != page && toPage >= 0 && toPage < mContent.getPageCount()) {
            mContent.snapToPage(toPage);
            mScrollPauseAlarm.setOnAlarmListener(new Folder$OnScrollFinishedListener(this, d));
            mScrollPauseAlarm.setAlarm(SCROLL_PAUSE_DELAY);
        } else {
            handleDragOver(d);
        }
    }

    void handleDragOver(DropTarget.DragObject d) {
        mTargetRank = mContent.findNearestRank(d.x - getLeft() - mContent.getLeft(),
                d.y - getTop() - mContent.getTop());
        // The reorder alarm restarts only when the rank changes, so a drag must rest on one rank
        // for 250 ms before apps move.
        if (mTargetRank != mPrevTargetRank) {
            mReorderAlarm.cancelAlarm();
            mReorderAlarm.setOnAlarmListener(new Folder$12(this, 0));
            mReorderAlarm.setAlarm(REORDER_DELAY);
            mPrevTargetRank = mTargetRank;
        }
    }

    /** A drag that leaves the folder closes it after a pause, unless it comes back. */
    public void onDragExit(DropTarget.DragObject d) {
        // A drag that has completed does not close the folder; an unfinished one closes it after
        // 400 ms unless onDragOver cancels that.
        if (!d.dragComplete) {
            mOnExitAlarm.setOnAlarmListener(mColorAndExitListener);
            mOnExitAlarm.setAlarm(ON_EXIT_CLOSE_DELAY);
        }
        mReorderAlarm.cancelAlarm();
        mScrollPauseAlarm.cancelAlarm();
        // Forgets the last target, so coming back in schedules a reorder.
        mPrevTargetRank = -1;
    }

    void completeDragExit() {
        // Open: close and rearrange afterwards. Animating: rearrange after the close. Closed:
        // rearrange now.
        if (mState == STATE_OPEN) {
            animateClosed();
            mRearrangeOnClose = true;
        } else if (mState == STATE_ANIMATING) {
            mRearrangeOnClose = true;
        } else {
            rearrangeChildren();
        }
    }

    /** Told where an app dragged out of the folder went; a drop during an animation waits for its end. */
    public void onDropCompleted(View target, DropTarget.DragObject d, boolean isFlingToDelete, boolean success) {
        if (mState == STATE_ANIMATING) {
            // Stored whole and run by onCloseComplete after the folder closes.
            mDeferredAction = new Folder$14(this, target, d, isFlingToDelete, success);
            return;
        }
        ShortcutInfo item = (ShortcutInfo) d.dragInfo;
        // The contains check keeps a failed drop from adding the app twice.
        if (!success && !mInfo.contents.contains(item)) {
            // The drop failed: the app comes back to its place in the folder.
            mInfo.add(item);
        }
        // A drop elsewhere while the exit alarm is pending finishes the exit at once, without
        // waiting for the alarm.
        if (target != this && mOnExitAlarm.alarmPending()) {
            mOnExitAlarm.cancelAlarm();
            mScrollPauseAlarm.cancelAlarm();
            completeDragExit();
        }
        mDragInProgress = false;
        if (success && target != this) {
            // The app left: a folder it emptied goes away once the drop has settled.
            mLauncher.mHandler.post(new Folder$4(this, 0));
        }
        if (!isFlingToDelete) {
            new Folder$4(this, 1).run();
        }
    }
}
