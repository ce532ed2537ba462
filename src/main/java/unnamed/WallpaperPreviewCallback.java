/*
 * Requests a preview for a SurfaceView through ThemeStore and manages the views and spinner around
 * it. When the surface is created, a request carrying the view's bundle and a random callbackId is
 * submitted on ThemeStore.EXECUTOR, together with a MultiCallback of mode 24. sendReply later
 * answers a held Message and drops the callbackId entry from pendingRequests. A receiver for
 * workspace_update_immediately is registered at construction. It is registered again on the first
 * surface creation after each destruction and unregistered when the surface is destroyed.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import launcher.note10.launcher.R;

public final class WallpaperPreviewCallback implements SurfaceHolder.Callback {

    /**
     * Keyed by callbackId; sendReply() removes the entry.
     */
    public static final HashMap pendingRequests;
    public Surface surface;
    public int callbackId;
    public final MultiActionReceiver receiver;
    public final SurfaceView surfaceView;
    public final ThemeStore previewHelper;
    public Message pendingMessage;
    public long lastCreateTime;
    /**
     * Set once a request has been sent; sendReply uses it to tell a missing reply message apart
     * from no request at all.
     */
    public final AtomicBoolean initialized;
    /**
     * True when a reply was due but no Message was held yet.
     */
    public boolean needsRetry;
    private final Context context;
    private boolean receiverRegistered;

    static {
        pendingRequests = new HashMap();
    }

    public WallpaperPreviewCallback(final SurfaceView surfaceView, final Context context) {
        this.initialized = new AtomicBoolean(false);
        this.callbackId = 0;
        this.receiver = new MultiActionReceiver(this, 14);
        this.lastCreateTime = -1L;
        this.context = context;
        this.surfaceView = surfaceView;
        surfaceView.setZOrderOnTop(true);
        Object executor = ThemeStore.EXECUTOR;
        context.getString(R.string.grid_control_metadata_name);
        this.previewHelper = new ThemeStore(context);
        // nextInt(Integer.MAX_VALUE) gives an id from 0 to MAX_VALUE - 1, never negative.
        this.callbackId = new Random().nextInt(Integer.MAX_VALUE);
        try {
            // Flag 4 is the ContextCompat not-exported flag, so other apps cannot deliver to this
            // receiver.
            ContextCompat.registerReceiver(context, receiver, new IntentFilter("workspace_update_immediately"), 4);
            // The flag is set only after success, so a failed registration is retried by the next
            // surfaceCreated.
            this.receiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerReceiverIfNeeded() {
        if (this.receiverRegistered) {
            return;
        }
        try {
            ContextCompat.registerReceiver(this.context, this.receiver, new IntentFilter("workspace_update_immediately"), 4);
            this.receiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendReply() {
        final Message pendingMessage = this.pendingMessage;
        if (pendingMessage != null) {
            try {
                // The held Message is sent back to its own replyTo messenger. A RemoteException is
                // ignored, and finally drops the message either way, so it is sent at most once.
                pendingMessage.replyTo.send(pendingMessage);
                this.needsRetry = false;
            } catch (final RemoteException ex) {
            } finally {
                this.pendingMessage = null;
            }
        } else if (this.initialized.get()) {
            this.needsRetry = true;
        }
        // The id is boxed to Integer to match the map key.
        final Integer value = this.callbackId;
        pendingRequests.remove(value);
    }

    public final void replaceWorkspacePreview(final View view) {
        if (this.surfaceView != null) {
            // The new view is first detached from any parent, since a view that has a parent
            // cannot be added elsewhere.
            final ViewGroup viewGroup = (ViewGroup)view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            // The view is sized to its measured width and height, and it replaces any view with
            // the workspace preview id beside the surface.
            final FrameLayout.LayoutParams obj = new FrameLayout.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
            final ViewGroup viewGroup2 = (ViewGroup)this.surfaceView.getParent();
            final View viewById = viewGroup2.findViewById(R.id.theme_preview_workspace);
            if (viewById != null) {
                viewGroup2.removeView(viewById);
            }
            viewGroup2.addView(view, (ViewGroup.LayoutParams)obj);
        }
    }

    public final void setSpinnerVisible(final boolean visible) {
        if (this.surfaceView != null) {
            ViewParent viewParent = this.surfaceView.getParent();
            ViewParent viewParent2;
            // The spinner is looked up in the surface's parent, then in the grandparent if it is
            // not found there; if neither holds a ContentLoadingProgressBar, nothing happens.
            if (((ViewGroup)viewParent).findViewById(R.id.wallpaper_preview_spinner) instanceof ContentLoadingProgressBar) {
                viewParent2 = viewParent;
            }
            else {
                viewParent2 = viewParent.getParent();
            }
            if (((ViewGroup)viewParent2).findViewById(R.id.wallpaper_preview_spinner) instanceof ContentLoadingProgressBar) {
                final ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)((ViewGroup)viewParent2).findViewById(R.id.wallpaper_preview_spinner);
                contentLoadingProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
                if (visible) {
                    contentLoadingProgressBar.show();
                    return;
                }
                contentLoadingProgressBar.hide();
            }
        }
    }

    public final void surfaceChanged(final SurfaceHolder surfaceHolder, final int n, final int n2, final int n3) {
    }

    public final void surfaceCreated(final SurfaceHolder surfaceHolder) {
        this.registerReceiverIfNeeded();
        // This runs only with a preview connection and a surface different from the one last seen;
        // the new surface is recorded before the time check.
        if (this.previewHelper.connection != null && this.surface != surfaceHolder.getSurface()) {
            this.surface = surfaceHolder.getSurface();
            final long currentTimeMillis = System.currentTimeMillis();
            // Creations within 800 ms of the last accepted one are skipped: if creations come at
            // 1000 and 1500 ms, the second is dropped. The first always passes, since
            // lastCreateTime starts at -1.
            if (currentTimeMillis - this.lastCreateTime < 800L) {
                return;
            }
            this.lastCreateTime = currentTimeMillis;
            if (this.surface == null) {
                return;
            }
            this.setSpinnerVisible(true);
            this.initialized.set(true);
            final MultiCallback callback = new MultiCallback(this, 24);
            final SurfaceView surfaceView = this.surfaceView;
            // Without a display, the spinner is shown but no request is sent.
            if (surfaceView.getDisplay() != null) {
                BaseBundle b = PreviewBundles.fromSurfaceView(surfaceView);
                b.putInt("callback_id", this.callbackId);
                final ThemeStore previewHelper = this.previewHelper;
                ThemeStore.EXECUTOR.submit(new DispatchTask(previewHelper, b, callback, 5));
            }
        }
    }

    public final void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        // Clearing the flag lets the next surfaceCreated register the receiver again.
        if (this.receiverRegistered) {
            this.receiverRegistered = false;
            try {
                this.context.unregisterReceiver(this.receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
