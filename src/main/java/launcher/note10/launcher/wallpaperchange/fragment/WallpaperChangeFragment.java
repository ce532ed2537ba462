/*
 * Runs the one-tap wallpaper change panel: tapping Next starts a spinning icon animation, and the
 * start of that animation asks the Launcher to begin loading a new wallpaper. The load path
 * requests a JSON list of image URLs, picks one that differs from the last one used, preloads it
 * with Glide and hands the bitmap to a background task. Success and failure are reported by
 * package-scoped broadcasts; success also clears isAnimate, which lets the spinner wind down. A
 * 10-second timer cancels a load that is still running. cancelAsyncTask makes the next finished
 * download be discarded, and the panel arrow turns as the sliding panel expands or collapses.
 */
package launcher.note10.launcher.wallpaperchange.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.IOException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.asynchttp.AsynHttpRequest;
import launcher.note10.launcher.wallpaperchange.SlidingUpPanelLayout;
import launcher.note10.launcher.wallpaperchange.views.WallpaperAdResultPage;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActionRunnable;
import unnamed.Listener;
import unnamed.RotationUpdateListener;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable2;
import unnamed.WallpaperUtils;

public class WallpaperChangeFragment extends Fragment implements View.OnClickListener {
    public static final int sMode;
    /**
     * Static, so every instance in the process shares it; it holds the URL picked by the most
     * recent loadWallpaper call, so the next request can avoid repeating it.
     */
    private static String LastWallpaperUri;
    public FrameLayout WallpaperMainLayout;
    private AnimatorSet mAnimatorSet;
    public View mCancel;
    public ImageView mChangeArrow;
    /**
     * Set by cancelAsyncTask and read once when Glide delivers the image; if it is set, that image
     * is dropped and the flag is cleared.
     */
    private boolean cancelDownload;
    private Context mContext;
    public View mMore;
    private Bitmap mNewWallpaperBitmap;
    public View mNext;
    public ImageView mNextImage;
    public FrameLayout mParent;
    public View mSave;
    public SlidingUpPanelLayout mSlidingUpPanelLayout;
    public ViewGroup mWallpaperDialog;
    public WallpaperAdResultPage mWallpaperResultView;
    public FrameLayout sliding;
    private final boolean hideSlidingUpPanel = true;
    /**
     * True from the Next tap until a downloaded wallpaper has been handed off; it blocks a second
     * Next tap, keeps the spinner looping and lets the timeout cancel the load.
     */
    private boolean isAnimate = false;
    /**
     * Tracks the arrow's orientation so each panel callback rotates it only once, even if the same
     * callback fires twice in a row.
     */
    private boolean mArrowUp = true;

    /**
     * Receives the result of the Glide preload started in loadWallpaper; returning false from both
     * callbacks leaves Glide's own handling of the request unchanged.
     */
    private static final class WallpaperLoadListener implements RequestListener<Drawable> {
        private final WallpaperChangeFragment fragment;

        WallpaperLoadListener(WallpaperChangeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            LauncherApplication.getContext().sendBroadcast(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_ACTION").setPackage("launcher.note10.launcher"));
            return false;
        }

        @Override
        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            Drawable drawable = resource;
            int i = WallpaperChangeFragment.sMode;
            // A cancel requested while the download was in flight discards this image and rearms
            // the flag for the next load.
            if (cancelDownload(fragment)) {
                resetCancelDownload(fragment);
                return false;
            }
            // Only bitmap-backed drawables are applied, since the bitmap is what gets passed on to
            // the wallpaper task.
            if ((drawable instanceof BitmapDrawable)) {
                setNewWallpaperBitmap(fragment, ((BitmapDrawable) drawable).getBitmap());
                try {
                    WallpaperUtils.init(LauncherApplication.getContext());
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(LauncherApplication.getContext());
                    WallpaperChangeFragment.getWallpaperSuggest((WindowManager) LauncherApplication.getContext().getSystemService("window"));
                    Bitmap bitmap = getNewWallpaperBitmap(fragment);
                    // The manager and bitmap are handed to a background task, so this callback
                    // does not wait for the wallpaper to be written.
                    TaskExecutor.execute(new TaskRunnable2(27, wallpaperManager, bitmap));
                    LauncherApplication.getContext().sendBroadcast(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_ACTION").setPackage("launcher.note10.launcher"));
                    // Clearing isAnimate tells the spinner's repeat listener to stop looping after
                    // its current turn.
                    resetAnimating(fragment);
                } catch (Exception e) {
                    e.printStackTrace();
                    LauncherApplication.getContext().sendBroadcast(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_ACTION").setPackage("launcher.note10.launcher"));
                }
            }
            return false;
        }
    }

    static {
        sMode = 0;
    }
    /**
     * This and the other static accessors below give the listener and the anonymous classes access
     * to the fragment's private state.
     */
    public static boolean cancelDownload(WallpaperChangeFragment wallpaperChangeFragment) {
        return wallpaperChangeFragment.cancelDownload;
    }
    /**
     * Turns the panel arrow between the given angles over 150 ms, easing in and out.
     */
    private void rotateArrow(int from, int target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.mChangeArrow, "rotation", new float[]{from, target});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(150);
        animator.start();
    }

    public final void cancelAsyncTask() {
        this.cancelDownload = true;
    }

    /**
     * Any IOException from building the URL or starting the request is reported as a failed change
     * right away; otherwise the response arrives in onReceive.
     */
    public final void checkOrRequestWallpaperUrl(final Launcher launcher) {
        try {
            AsynHttpRequest.doAsynRequest(launcher, new Listener() {
                // MyRunnable hands the response to the fragment and context that it reads here.
                {
                    fragment = WallpaperChangeFragment.this;
                    context = launcher;
                }

                @Override
                public void onReceive(Object result) {
                    WallpaperChangeFragment.loadWallpaper(WallpaperChangeFragment.this, launcher, (String) result);
                }
            }, new URL("https://appser.top/wp/oneclick_wp.php"));
        } catch (IOException e) {
            launcher.sendBroadcast(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_ACTION").setPackage("launcher.note10.launcher"));
        }
    }

    /**
     * The while loop runs at most once, because every path through its body breaks. For example,
     * with ["a","b"] and a last URL of "a", "b" is chosen and stored. With ["a"] and "a", "a" is
     * reused and the stored value is unchanged. An empty array or JSON that fails to parse leaves
     * url null and sends the failure broadcast.
     */
    public static void loadWallpaper(WallpaperChangeFragment fragment, Context context, String json) {
        String url = null;
        while (url == null) {
            try {
                JSONArray urls = new JSONArray(json);
                // Take the first entry that differs from the last wallpaper, else the last entry
                String candidate = null;
                for (int i = 0; i < urls.length(); i++) {
                    candidate = (String) urls.opt(i);
                    if (!candidate.equals(LastWallpaperUri)) {
                        LastWallpaperUri = candidate;
                        break;
                    }
                }
                url = candidate;
                break;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        }
        if (url != null) {
            // Clears any cancel left from an earlier request, so only a cancel made after this
            // point can drop this download.
            fragment.cancelDownload = false;
            // Integer.MIN_VALUE is Glide's original-size value, so the image is decoded at its
            // full size and is not placed in any view.
            Glide.with(LauncherApplication.getContext()).load(url).addListener(new WallpaperLoadListener(fragment)).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            context.sendBroadcast(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_ACTION").setPackage("launcher.note10.launcher"));
        }
    }

    public static boolean isAnimating(WallpaperChangeFragment wallpaperChangeFragment) {
        return wallpaperChangeFragment.isAnimate;
    }

    public static void getWallpaperSuggest(WindowManager windowManager) {
        Point realSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(realSize);
        int max = Math.max(realSize.x, realSize.y);
        int min = Math.min(realSize.x, realSize.y);
        int max2 = (int) Math.max(((float) min) * 2.0f, (float) min);
        new PointF((float) max2, (float) max);
    }

    /**
     * On Android N and later, flag value 3 (system plus lock) sets the image on both the home and
     * lock screens, with backup allowed; older releases use the single-argument call. Any
     * exception is swallowed.
     */
    public static void setWallpaperBitmap(WallpaperManager wallpaperManager, Bitmap bitmap) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(bitmap, null, true, 3);
            } else {
                wallpaperManager.setBitmap(bitmap);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
    public static void resetCancelDownload(WallpaperChangeFragment wallpaperChangeFragment) {
        wallpaperChangeFragment.cancelDownload = false;
    }

    public static void resetAnimating(WallpaperChangeFragment wallpaperChangeFragment) {
        wallpaperChangeFragment.isAnimate = false;
    }
    public static void setNewWallpaperBitmap(WallpaperChangeFragment wallpaperChangeFragment, Bitmap bitmap) {
        wallpaperChangeFragment.mNewWallpaperBitmap = bitmap;
    }

    public static Bitmap getNewWallpaperBitmap(WallpaperChangeFragment wallpaperChangeFragment) {
        return wallpaperChangeFragment.mNewWallpaperBitmap;
    }

    /**
     * Needs onCreateView to have run first, since every view is looked up under mParent.
     */
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        WallpaperManager.getInstance(getActivity());
        this.mContext = getActivity().getApplicationContext();
        this.mWallpaperResultView = (WallpaperAdResultPage) this.mParent.findViewById(R.id.adResultPageView);
        this.mSlidingUpPanelLayout = (SlidingUpPanelLayout) this.mParent.findViewById(R.id.sliding_layout);
        this.sliding = (FrameLayout) this.mParent.findViewById(R.id.sliding);
        this.WallpaperMainLayout = (FrameLayout) this.mParent.findViewById(R.id.wallpapaer_main_layout);
        this.mSlidingUpPanelLayout.setPanelSlideListener(this);
        this.mSlidingUpPanelLayout.setPanelHeight(this.mContext.getResources().getDimensionPixelSize(R.dimen.slidingup_umano_panel_height_small));
        // hideSlidingUpPanel is always true, so this branch always runs. INVISIBLE keeps the
        // panel's layout space, and the zero colour makes its background transparent.
        if (this.hideSlidingUpPanel) {
            this.mSlidingUpPanelLayout.setTouchEnabled();
            this.sliding.setVisibility(View.INVISIBLE);
            this.sliding.setBackgroundColor(0);
        }
        this.mChangeArrow = (ImageView) this.mParent.findViewById(R.id.slidingImage);
        // Inflated without a parent; it is attached to the result page's top layout only if one
        // exists, but its buttons are looked up and wired either way.
        this.mWallpaperDialog = (ViewGroup) ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.dialog_wallpaper_changed, null);
        ViewGroup tops = this.mWallpaperResultView.mTopLayout;
        if (tops != null) {
            tops.addView(this.mWallpaperDialog);
        }
        ViewGroup changeMainLayout = (ViewGroup) this.mParent.findViewById(R.id.wallpapaer_change_main_layout);
        this.mCancel = this.mWallpaperDialog.findViewById(R.id.wallpaper_cancel_btn);
        this.mSave = this.mWallpaperDialog.findViewById(R.id.wallpaper_download_btn);
        this.mNext = this.mWallpaperDialog.findViewById(R.id.wallpaper_next_btn);
        this.mNextImage = (ImageView) this.mWallpaperDialog.findViewById(R.id.wallpaper_next_btn_img);
        this.mMore = this.mWallpaperDialog.findViewById(R.id.wallpaper_more_btn);
        this.WallpaperMainLayout.setOnClickListener(this);
        this.mCancel.setOnClickListener(this);
        this.mSave.setOnClickListener(this);
        this.mNext.setOnClickListener(this);
        this.mMore.setOnClickListener(this);
    }

    /**
     * Every branch casts the host activity to Launcher, so the fragment must be hosted by the
     * Launcher activity.
     */
    public final void onClick(View v) {
        int id = v.getId();
        final Activity activity = getActivity();
        if (id == R.id.wallpaper_cancel_btn) {
            if (activity != null) {
                ((Launcher) activity).hideWallpaperChangeFragment();
            }
            // Runs ActionRunnable on a new thread after the fragment is hidden.
            new Thread(new ActionRunnable(this)).start();
        } else if (id == R.id.wallpaper_download_btn) {
            if (activity != null) {
                ((Launcher) activity).hideWallpaperChangeFragment();
            }
        } else if (id == R.id.wallpaper_more_btn) {
            if (activity != null) {
                // Opens the store activity on its THEME tab, then hides this panel.
                KKStoreTabHostActivity.startWithTab(this.mContext, -1, "THEME");

                ((Launcher) activity).hideWallpaperChangeFragment();
            }
        } else if (id == R.id.wallpaper_next_btn && activity != null && !this.isAnimate) {
            this.mAnimatorSet = new AnimatorSet();
            final ValueAnimator spinAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 360.0f});
            spinAnimator.setDuration(300);
            spinAnimator.setInterpolator(new LinearInterpolator());
            // Repeats without end; it stops only when the repeat listener below sees that
            // isAnimate has been cleared.
            spinAnimator.setRepeatCount(-1);
            spinAnimator.addUpdateListener(new RotationUpdateListener(this, 1));
            spinAnimator.addListener(new AnimatorListenerAdapter() {
                public final void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    if (!WallpaperChangeFragment.isAnimating(WallpaperChangeFragment.this)) {
                        // Lets the current 300 ms turn be the last one (1 is RESTART mode), then
                        // eases the icon from its current angle to 360 over 520 ms, so it comes to
                        // rest upright.
                        spinAnimator.setRepeatCount(0);
                        spinAnimator.setRepeatMode(1);
                        ObjectAnimator finishAnimator = ObjectAnimator.ofFloat(WallpaperChangeFragment.this.mNextImage, "rotation", new float[]{WallpaperChangeFragment.this.mNextImage.getRotation(), 360.0f});
                        finishAnimator.setDuration(520);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(finishAnimator);
                        animatorSet.setInterpolator(new LinearInterpolator());
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                        });
                        animatorSet.start();
                    }
                }
            });
            // The first stage is one accelerating 720 ms turn; playSequentially then hands over to
            // the looping spinner.
            ObjectAnimator startAnimator = ObjectAnimator.ofFloat(this.mNextImage, "rotation", new float[]{0.0f, 360.0f});
            startAnimator.setDuration(720);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(startAnimator);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                public final void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    WallpaperChangeFragment.this.mNextImage.setRotation(-180.0f);
                }
            });
            // Starting this set fires its start listener, which asks the Launcher to begin
            // loading, so the load starts together with the first turn.
            this.mAnimatorSet.playSequentially(new Animator[]{animatorSet, spinAnimator});
            this.mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                public final void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    ((Launcher) activity).startLoadAndChangeWallpaperByShowingFragment();
                }
            });
            this.isAnimate = true;
            // One-shot timeout of 10,000 ms. It runs on the Timer's own thread, cancels the timer
            // and itself, and cancels the load only if the fragment is still animating, is hosted
            // by Launcher, and no wallpaper change has been recorded.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public final void run() {
                    try {
                        timer.cancel();
                    } catch (Exception ignored) {
                    }
                    try {
                        cancel();
                    } catch (Exception ignored) {
                    }
                    if (WallpaperChangeFragment.isAnimating(WallpaperChangeFragment.this) && (WallpaperChangeFragment.this.getActivity() instanceof Launcher) && !Launcher.hasChangedWallpaper) {
                        ((Launcher) WallpaperChangeFragment.this.getActivity()).cancelLoadAndChangeWallpaper();
                    }
                }
            }, 10000);
            this.mAnimatorSet.start();
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.mParent = (FrameLayout) inflater.inflate(R.layout.fragment_wallpaper_change_panel, container, false);
        return this.mParent;
    }

    public final void onDestroy() {
        Bitmap bitmap = this.mNewWallpaperBitmap;
        // The bitmap may still be held by the image loader's cache or the wallpaper task, so only
        // the reference is dropped here.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.mNewWallpaperBitmap = null;
        }
        super.onDestroy();
    }
    /**
     * Turns the arrow from 180 to 360 degrees, which looks the same as 0, so the next expand can
     * start again from 0.
     */
    public final void onPanelCollapsed() {
        if (!this.mArrowUp) {
            rotateArrow(180, 360);
            this.mArrowUp = true;
        }
    }
    public final void onPanelExpanded() {
        if (this.mArrowUp) {
            rotateArrow(0, 180);
            this.mArrowUp = false;
        }
    }

    /**
     * Recycles the held bitmap at most once, because an already recycled bitmap is skipped; the
     * field keeps its reference afterwards.
     */
    public final void recycleBitmap() {
        Bitmap bitmap = this.mNewWallpaperBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                this.mNewWallpaperBitmap.recycle();
            } catch (Exception ignored) {
            }
        }
    }
}
