package launcher.note10.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import launcher.note10.launcher.folder.Folder;

/** The launcher's root view; open folders and other floating views are added on top in it. */
public class DragLayer extends FrameLayout {
    private final Rect mHitRect = new Rect();

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && closePopupOnTouchOutside(ev)) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && closeFolderOnTouchOutside(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** A touch beside the open folder closes it and goes no further. */
    private boolean closeFolderOnTouchOutside(MotionEvent ev) {
        Folder folder = Launcher.getLauncher(getContext()).getOpenFolder();
        if (folder == null) {
            return false;
        }
        folder.getHitRect(mHitRect);
        if (mHitRect.contains((int) ev.getX(), (int) ev.getY())) {
            return false;
        }
        folder.animateClosed();
        return true;
    }

    /** A touch beside an open icon popup closes it and goes no further. */
    private boolean closePopupOnTouchOutside(MotionEvent ev) {
        AbstractFloatingView popup = AbstractFloatingView.getOpenView(Launcher.getLauncher(getContext()),
                AbstractFloatingView.TYPE_POPUP_CONTAINER_WITH_ARROW);
        if (popup == null) {
            return false;
        }
        popup.getHitRect(mHitRect);
        if (mHitRect.contains((int) ev.getX(), (int) ev.getY())) {
            return false;
        }
        popup.close(true);
        return true;
    }
}
