package launcher.note10.launcher.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.note10.launcher.Alarm;
import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.DeviceProfile;
import launcher.note10.launcher.DropTarget;
import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.badge.BadgeRenderer;

/**
 * A folder as the workspace shows it: a plate with its first apps drawn small and its name below.
 * A tap opens the folder, whose view it keeps.
 */
public class FolderIcon extends FrameLayout implements FolderInfo.FolderListener, DropTarget {
    /** How long an app is held over the icon before the folder opens under it. */
    private static final int ON_OPEN_DELAY = 800;

    /** Places the apps drawn in the icon. */
    public interface PreviewLayoutRule {
        PreviewItemDrawingParams computePreviewItemDrawingParams(int index, int numItems,
                PreviewItemDrawingParams params);

        void init(int availableSpace, float intrinsicIconSize, boolean rtl);

        float scaleForItem(int index, int numItems);

        float getIconSize();

        int maxNumItems();

        boolean clipToBackground();

        boolean hasEnterExitIndices();

        int getExitIndex();

        int getEnterIndex();
    }

    /** Whether folder icons are rounded squares ("Square" preview style) rather than circles. */
    public static boolean mRoundCorner;

    public Folder mFolder;
    public final PreviewBackground mBackground = new PreviewBackground();
    FolderInfo mInfo;
    PreviewLayoutRule mPreviewLayoutRule;
    private final PreviewItemManager mPreviewItemManager = new PreviewItemManager(this);
    private BubbleTextView mFolderName;
    private int mPreviewSize;
    private boolean mDrawingLeaveBehind;
    private final Alarm mOpenAlarm = new Alarm();

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FolderIcon fromXml(int resId, Launcher launcher, ViewGroup group, FolderInfo folderInfo) {
        FolderIcon icon = (FolderIcon) LayoutInflater.from(launcher).inflate(resId, group, false);
        DeviceProfile grid = launcher.mDeviceProfile;
        mRoundCorner = "Square".equals(PreferenceManager.getDefaultSharedPreferences(launcher)
                .getString("pref_folder_preview", launcher.getString(R.string.default_folder_preview_style)));
        icon.mInfo = folderInfo;
        icon.mPreviewSize = grid.iconSizePx;
        icon.mFolderName = icon.findViewById(R.id.folder_icon_name);
        // The label sits below the preview, where an app icon has its label.
        icon.mFolderName.setPadding(0, icon.getPaddingTop() + grid.iconSizePx + grid.iconDrawablePaddingPx, 0, 0);
        icon.mFolderName.setText(folderInfo.title);
        icon.setContentDescription(launcher.getString(R.string.folder_name_format, folderInfo.title));
        icon.setTag(folderInfo);
        icon.setOnClickListener(launcher);
        icon.mPreviewLayoutRule = new SquareFolderIconLayoutRule(launcher);
        icon.mPreviewLayoutRule.init(icon.mPreviewSize, grid.iconSizePx, Utilities.isRtl(launcher.getResources()));

        Folder folder = Folder.fromXml(launcher);
        folder.mDragController = launcher.getDragController();
        folder.mFolderIcon = icon;
        icon.mFolder = folder;
        folder.bind(folderInfo);
        if (Folder.IS_ONE_UI3_STYLE) {
            icon.mBackground.setBgColor(Folder.getSavedColor(launcher, folderInfo.id));
        }
        folderInfo.addListener(icon);
        icon.mPreviewItemManager.onParamsChanged();
        launcher.getDragController().addDropTarget(icon);
        return icon;
    }

    private boolean willAcceptItem(ItemInfo item) {
        return (item instanceof ShortcutInfo || item instanceof AppInfo) && !mFolder.isOpen();
    }

    @Override
    public boolean isDropEnabled() {
        return isAttachedToWindow();
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        return willAcceptItem(d.dragInfo);
    }

    /** An app held over the icon opens the folder, with a place kept for the app. */
    @Override
    public void onDragEnter(DragObject d) {
        if (willAcceptItem(d.dragInfo)) {
            mOpenAlarm.setOnAlarmListener(new Folder$12(this, 2));
            mOpenAlarm.setAlarm(ON_OPEN_DELAY);
        }
    }

    @Override
    public void onDragOver(DragObject d) {
        if (!willAcceptItem(d.dragInfo)) {
            mOpenAlarm.cancelAlarm();
        }
    }

    @Override
    public void onDragExit(DragObject d) {
        mOpenAlarm.cancelAlarm();
    }

    @Override
    public void prepareAccessibilityDrop() {
        mOpenAlarm.cancelAlarm();
    }

    /** The dropped app goes into the folder after its last app. */
    @Override
    public void onDrop(DragObject d) {
        mOpenAlarm.cancelAlarm();
        ShortcutInfo item = d.dragInfo instanceof AppInfo ? ((AppInfo) d.dragInfo).makeShortcut()
                : (ShortcutInfo) d.dragInfo;
        item.rank = mInfo.contents.size();
        mFolder.mLauncher.getModelWriter().addOrMoveItemInDatabase(item, mInfo.id, 0, 0, 0);
        mInfo.add(item);
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        int[] layerPos = new int[2];
        int[] pos = new int[2];
        mFolder.mLauncher.getDragLayer().getLocationInWindow(layerPos);
        getLocationInWindow(pos);
        outRect.set(pos[0] - layerPos[0], pos[1] - layerPos[1], pos[0] - layerPos[0] + getWidth(),
                pos[1] - layerPos[1] + getHeight());
    }

    public Folder getFolder() {
        return mFolder;
    }

    /** The apps drawn in the icon: the first ones by rank. */
    List<ShortcutInfo> getPreviewItems() {
        ArrayList<ShortcutInfo> items = new ArrayList<>(mInfo.contents);
        Collections.sort(items, new Folder$20());
        return items.subList(0, Math.min(items.size(), mPreviewLayoutRule.maxNumItems()));
    }

    @Override
    public void onAdd(ShortcutInfo item) {
        mPreviewItemManager.onParamsChanged();
        if (isAttachedToWindow()) {
            mPreviewItemManager.animateItemAt(getPreviewItems().indexOf(item));
        }
    }

    @Override
    public void onRemove(ShortcutInfo item) {
        mPreviewItemManager.onParamsChanged();
    }

    void setTitle(CharSequence title) {
        mFolderName.setText(title);
        setContentDescription(getContext().getString(R.string.folder_name_format, title));
    }

    /** While the folder is open, the icon shows only its plate: the apps are in the folder. */
    public void drawLeaveBehindIfExists() {
        mDrawingLeaveBehind = true;
        invalidate();
    }

    void clearLeaveBehind() {
        mDrawingLeaveBehind = false;
        invalidate();
    }

    public void setBackgroundVisible(boolean visible) {
        mBackground.mVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float left = (getWidth() - mPreviewSize) / 2f;
        float top = getPaddingTop();
        mBackground.draw(canvas, left, top, mPreviewSize, mRoundCorner);
        if (!mDrawingLeaveBehind) {
            mPreviewItemManager.draw(canvas, left, top);
        }
        super.dispatchDraw(canvas);
        mBadgeBounds.set((int) left, (int) top, (int) (left + mPreviewSize), (int) (top + mPreviewSize));
        BadgeRenderer.drawBadge(getContext(), canvas, mBadgeBounds, mBadgeCount);
    }

    private int mBadgeCount;
    private final Rect mBadgeBounds = new Rect();

    /** The sum of the badges of the folder's apps; 0 shows none. */
    public void setBadgeCount(int count) {
        mBadgeCount = count;
        invalidate();
    }

    /** The new folder fades in where the icon it was made from stood. */
    public void prepareCreateAnimation(View destView) {
        setAlpha(0f);
        animate().alpha(1f).setDuration(200);
    }

    /** The app goes into this folder after its last app. */
    public void addItem(ShortcutInfo item, boolean animate) {
        item.rank = mInfo.contents.size();
        mFolder.mLauncher.getModelWriter().addOrMoveItemInDatabase(item, mInfo.id, 0, item.rank, 0);
        mInfo.add(item);
    }
}
