/*
 * Wraps a ComposeWidgetView from the widget SDK inside the launcher's widget frame. It binds the
 * compose view to a widget id and a stored widget name. It then watches the view's span LiveData,
 * attaching the observer on attach and on setAppWidget and removing it on detach. updateSpan
 * compares each reported span with a cached one and posts a resize request through the launcher's
 * Workspace when it changes. Toasts report whether the resize succeeded.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.util.Objects;

import launcher.note10.launcher.LauncherAppWidgetHostView;
import launcher.note10.launcher.Workspace;

import unnamed.SpanInfo;
import unnamed.LiveDataObserver;
import unnamed.BitmapColorUtil;
import unnamed.CommonUtils;

public final class ComposeWidgetWrapView extends OSBasicWidget {
    public ComposeWidgetView composeView;
    /**
     * Only one observer is kept registered; setupSpanObserver replaces it and onDetachedFromWindow
     * clears it.
     */
    private LiveDataObserver spanObserver;
    private boolean isInitialized;
    private final String TAG = "ComposeWidgetWrapView";
    /**
     * Last span seen, starting at -1 until the first SpanInfo arrives.
     */
    private int cachedSpanX = -1;
    private int cachedSpanY = -1;

    public ComposeWidgetWrapView(Context context, AttributeSet attrs) {
        super(context);
    }

    public static void updateSpan(ComposeWidgetWrapView view, SpanInfo info) {
        info.getClass();
        int spanY = info.spanY;
        info.toString();

        // 第一次初始化时只记录，不触发调整
        if (!view.isInitialized) {
            view.cachedSpanX = info.spanX;
            view.cachedSpanY = spanY;
            view.isInitialized = true;
            return;
        }

        // An unchanged span is ignored: with 2x2 cached, another 2x2 report does nothing, while
        // 4x2 continues.
        if (info.spanX == view.cachedSpanX && spanY == view.cachedSpanY) {
            return;
        }

        // 保存新值
        final int newSpanX = info.spanX;
        final int newSpanY = spanY;

        // 通知桌面调整 Widget 大小
        view.post(() -> handleSpanChange(view, newSpanX, newSpanY));

        // 更新缓存值
        view.cachedSpanX = newSpanX;
        // The cache is updated before the resize runs, so a failed resize is not retried until the
        // reported span changes again.
        view.cachedSpanY = newSpanY;
    }

    public static void handleSpanChange(ComposeWidgetWrapView view, int newSpanX, int newSpanY) {
        String TAG = view.TAG;

        try {
            // 步骤 1: 获取 Widget 的父视图（必须是 LauncherAppWidgetHostView）
            ViewParent parent = view.getParent();
            LauncherAppWidgetHostView hostView = null;

            // 检查 parent 是否是 LauncherAppWidgetHostView
            if (parent instanceof LauncherAppWidgetHostView) {
                hostView = (LauncherAppWidgetHostView) parent;
            }

            if (hostView == null) {
                ViewParent parent1 = view.getParent();
                Log.e(TAG, "handleSpanChange: parent is not LauncherAppWidgetHostView, parent=" +
                      (parent1 != null ? parent1.getClass().getSimpleName() : "null"));
                return;
            }

            // 步骤 2: 获取 Workspace
            Workspace workspace = null;
            if (view.mLauncher != null) {
                workspace = view.mLauncher.getWorkspace();
            }

            if (workspace == null) {
                Log.e(TAG, "handleSpanChange: workspace is null");
                return;
            }

            // 步骤 3: 调用 Workspace.adjustWidgetSpan 进行调整
            boolean success = workspace.adjustWidgetSpan(hostView, newSpanX, newSpanY);

            if (success) {
                // 显示成功提示
                Toast.makeText(
                        view.getContext(),
                        "Widget resized to " + newSpanX + "x" + newSpanY,
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                Log.e(TAG, "handleSpanChange: Failed to adjust widget");
                Toast.makeText(
                        view.getContext(),
                        "Widget resize failed",
                        Toast.LENGTH_SHORT
                ).show();
            }

        } catch (Exception e) {
            Log.e(TAG, "handleSpanChange: error adjusting widget", e);
            Toast.makeText(
                    view.getContext(),
                    "Widget resize failed",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    private void setupSpanObserver() {
        LiveDataObserver observer = this.spanObserver;
        // The old observer is removed first, so calling this from both onAttachedToWindow and
        // setAppWidget never leaves two observers registered.
        if (observer != null) {
            this.getComposeView().spanLiveData.removeObserver(observer);
        }
        this.spanObserver = new LiveDataObserver(this, 1);
        // observeForever is not tied to a lifecycle, so onDetachedFromWindow must remove the
        // observer explicitly.
        this.getComposeView().spanLiveData.observeForever(this.spanObserver);
    }

    public final ComposeWidgetView getComposeView() {
        ComposeWidgetView composeWidgetView = this.composeView;
        if (composeWidgetView != null) {
            return composeWidgetView;
        }
        // Reached when composeView is read before init$2 has created it.
        CommonUtils.throwUninitialized("composeView");
        throw null;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void init$2() {
        super.init$2();
        this.mWidgetContainer.setStartColor(0);
        this.mWidgetContainer.setEndColor(0);
        // Text is not aligned for this wrapper.
        this.alignText = false;
        this.composeView = new ComposeWidgetView(Objects.requireNonNull(this.getContext()), null);
        this.mWidgetContainer.addView(this.getComposeView());
        ViewGroup.LayoutParams layoutParams = this.mWidgetContainer.getLayoutParams();
        layoutParams.getClass();
        // The container's params are cast to FrameLayout.LayoutParams, so its parent must be a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
        // With zeroed margins, the container is centered and flush.
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.setMarginStart(0);
        layoutParams2.setMarginEnd(0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setupSpanObserver();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveDataObserver observer = this.spanObserver;
        if (observer != null) {
            this.getComposeView().spanLiveData.removeObserver(observer);
        }
        this.spanObserver = null;
    }

    @Override
    public final void setAppWidget(int widgetId) {
        this.widgetId = widgetId;
        this.getComposeView().appWidgetId = widgetId;
        Context context = this.getContext();
        String then = BitmapColorUtil.getWidgetName(widgetId, context);
        String lastClickedComponent = then;
        // An empty stored name falls back to "mix_clock_widget", which is saved under this widget
        // id for later lookups.
        if (lastClickedComponent.length() <= 0) {
            lastClickedComponent = "mix_clock_widget";
            this.getComposeView().widgetName = lastClickedComponent;
            Context context2 = this.getContext();
            String lastClickedComponent2 = lastClickedComponent;
            BitmapColorUtil.saveWidgetName(context2, widgetId, lastClickedComponent2);
        } else {
            this.getComposeView().widgetName = lastClickedComponent;
        }
        ComposeWidgetView composeWidgetView = this.getComposeView();
        String then1 = lastClickedComponent;
        composeWidgetView.appWidgetId = widgetId;
        Context context3=composeWidgetView.getContext();
        // The name is read again from storage after any save, and bindWidget receives whatever
        // getWidgetName now returns for this id.
        then1 = BitmapColorUtil.getWidgetName(widgetId,context3);
        String finalThen = then1;
        composeWidgetView.bindWidget(finalThen);

        // Rebinding may replace the compose view's content, so the span observer is registered
        // afresh.
        this.setupSpanObserver();
    }
}
