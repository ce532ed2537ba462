/*
 * Shows the screen that sells the launcher's paid tier: an auto-advancing carousel of ten feature
 * images with a dot indicator, a choice between a one-time purchase and a yearly subscription, and
 * a button that starts the chosen purchase. Prices first come from values cached in shared
 * preferences, or built-in fallbacks, and are replaced once the BillingManager answers the product
 * or SKU queries sent from onBillingClientSetupFinished; each answered price is cached again. A
 * Handler posts the carousel step every 3 seconds, and touch, pause and resume start or stop that
 * loop through the isLooping flag. Purchase results come back through onPurchasesUpdated, which
 * records the entitlement through Security and can finish a purchase that was waiting on a loading
 * overlay.
 */
package launcher.note10.launcher.prime;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.LauncherAnimUtils;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.billing.BillingManager;
import launcher.note10.launcher.billing.Security;
import launcher.note10.launcher.util.OsUtil;

import unnamed.BillingResult;
import unnamed.CollectionUtils;
import unnamed.OneTimePurchaseOfferDetails;
import unnamed.PricingPhase;
import unnamed.ProductDetails;
import unnamed.ProductDetailsResponseListener;
import unnamed.Purchase;
import unnamed.SkuDetails;
import unnamed.SkuDetailsResponseListener;
import unnamed.SubscriptionOfferDetails;
import unnamed.ToastMaker;
import unnamed.PrefsHelper;

/**
 * Acts as its own listener for billing setup, purchase updates, both price-query styles and
 * clicks, so every billing callback lands on this instance and updates its views directly.
 */
public class PrimeActivity extends ToolbarActivity implements BillingManager.BillingUpdatesListener, View.OnClickListener, SkuDetailsResponseListener,
        ProductDetailsResponseListener {

    /**
     * Shared across instances; onDestroy resets it to the empty string.
     */
    public static String sLastPrimeCheckKey = "";
    /**
     * The carousel pages in display order; its length also sets the indicator dot count and the
     * wrap-around in the auto-scroll step.
     */
    private final int[] mImages = new int[] {
            R.drawable.prime_ad_free,
            R.drawable.prime_themes,
            R.drawable.prime_notification_badges,
            R.drawable.prime_gestures,
            R.drawable.prime_edge_effects,
            R.drawable.prime_live_screen_effects,
            R.drawable.prime_custom_photos_effects,
            R.drawable.prime_transition_effects,
            R.drawable.prime_finger_effects,
            R.drawable.prime_lock_hidden_app};
    private RecyclerView mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private TextView mOneTimesTextView;
    private TextView mYearSubTextView;
    private TextView mYeaSubTvSummary;
    private ImageView mOneTimeCheckIv;
    private ImageView mYearSubCheckIv;

    private TextView mPrimeContinue;
    private BillingManager mBillingManager;

    /**
     * True means the one-time product is selected and false means the yearly subscription; it
     * starts true so that the setOneTimeBuy(false) call in onCreate is not skipped and the yearly
     * option shows as selected.
     */
    private boolean mMonthlyBuy = true;

    private LinearLayout dotHorizontal;

    /**
     * Loading overlay added to the window's decor view while a purchase waits for billing;
     * non-null only while that overlay is shown.
     */
    View mProgressBar;
    private TextView mPayMsgTv;
    private boolean useNewPrimeDisplay;
    private boolean pieNoteStyle;
    private View mGotoGP;
    private View mOneTimesContainer;
    private View mYearSubContainer;

    /**
     * Starts this screen from any context: the first attempt uses a plain intent, and if that
     * throws, as it does from a non-activity context, the intent is retried with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrimeActivity.class);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A failure on the second attempt is swallowed, so a caller gets no signal that the
            // screen did not open.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    private PagerSnapHelper pagerSnapHelper;


    /**
     * Index of the page the auto-scroll step last aimed at, written only by mRunnable.
     */
    private int currentPosition;
    /**
     * Guards against posting the scroll step twice; startLoop only posts while it is false and
     * stopLoop only removes callbacks while it is true.
     */
    private boolean isLooping = false;
    final Handler mHandler = new Handler();
    /**
     * One carousel step: it finds the page the snap helper has aligned, scrolls to the next one
     * and reposts itself, so the loop keeps running until its callbacks are removed.
     */
    final Runnable mRunnable = new Runnable() {
        public void run() {
            // Skips the step, without reposting, when there are no images or no layout manager
            // yet.
            if (mImages.length > 0 && mViewPager.getLayoutManager() != null) {
                View v = pagerSnapHelper.findSnapView(mViewPager.getLayoutManager());
                if (v != null) {
                    // Wraps past the last page: with ten images and the snapped page at 9, (9 + 1)
                    // % 10 gives 0, so the carousel returns to the first image.
                    currentPosition =
                            (mViewPager.getLayoutManager().getPosition(v) + 1) % mImages.length;
                    mViewPager.smoothScrollToPosition(currentPosition);
                    // Reposting only happens when a snapped view exists; if none is found the loop
                    // stops by itself while isLooping stays true.
                    mHandler.postDelayed(mRunnable, 3000);
                    currentPosition++;
                }
            }
        }
    };
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Schedules the first carousel step 3 seconds out; it does nothing before the pager is set up
     * or while a step is already scheduled.
     */
    private void startLoop() {
        if (!isLooping) {
            if (mViewPager != null) {
                mHandler.postDelayed(mRunnable, 3000);
                isLooping = true;
            }
        }
    }

    /**
     * Cancels any pending carousel step so the pager stops moving on its own.
     */
    private void stopLoop() {
        if (isLooping && mViewPager != null) {
            mHandler.removeCallbacks(mRunnable);
            isLooping = false;
        }
    }

    /**
     * Ignores the requested colour and always passes white to the toolbar, keeping the title and
     * icons readable on the fixed toolbar background.
     */
    @Override
    public void setTitleIconColor(int color) {
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public int getToolbarBackgroundColor() {
        // Fixed, fully opaque ARGB colour for the toolbar, the same value setOneTimeBuy uses for
        // the selected option's text on the older layout.
        return 0xFF9D5FFF;
    }

    /**
     * Hides the up/home button; the screen is closed through the close item in the options menu
     * instead.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Chooses between the yearly text with a trial and the no-trial text wherever the yearly
        // price is shown.
        pieNoteStyle = Utilities.IS_PIE_LAUNCHER || Utilities.IS_NOTE_LAUNCHER;
        useNewPrimeDisplay = true;

        setContentView(R.layout.activity_prime_new);
        getWindow().setBackgroundDrawable(null);

        dotHorizontal = findViewById(R.id.dot_horizontal);


        mOneTimesContainer = findViewById(R.id.one_times_buy_container);
        mOneTimesTextView = findViewById(R.id.one_times_buy_container_text);
        mYearSubContainer = findViewById(R.id.year_sub_container);

        mYearSubTextView = findViewById(R.id.year_sub_text);

        mYeaSubTvSummary = findViewById(R.id.year_sub_text_summary);

        mOneTimeCheckIv = findViewById(R.id.one_times_buy_check);
        mYearSubCheckIv = findViewById(R.id.year_sub_check);

        mPayMsgTv = findViewById(R.id.pay_msg);

        mGotoGP = findViewById(R.id.go_to_gp);
        mPrimeContinue = findViewById(R.id.prime_continue);

        // For a user who already has the paid tier, the main button text changes here, and a tap
        // on it later only shows a toast.
        if (OsUtil.isPrimeUser(this)) {
            mPrimeContinue.setText(R.string.prime_button_text_already_buy);
        }

        // mMonthlyBuy starts true, so this call passes the equality guard and marks the yearly
        // subscription as the default choice.
        setOneTimeBuy(false);

        mViewPager = findViewById(R.id.vp_main_pager);
        mViewPagerAdapter = new ViewPagerAdapter(mViewPager, mImages);

        // The indicator draws one dot per image inside the horizontal dot container and is kept in
        // step by the scroll listener below.
        PageIndicator pageIndicator = new PageIndicator(PrimeActivity.this, dotHorizontal, mImages.length);

        mViewPager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mViewPager.setAdapter(mViewPagerAdapter);

        // A non-zero "flag" extra only moves the indicator to that page index; the pager itself is
        // not scrolled here.
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag != 0) {
            pageIndicator.onPageSelected(flag);
        }

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int heightPixels = metrics.heightPixels;
        // The pager takes half the screen height, for example 960 px on a 1920 px tall screen.
        int smallest = (int) (heightPixels * 0.5);
        params.height = smallest;

        // On screens at most 800 px tall the purchase button and option containers are shrunk to
        // fixed dp heights and the option text drops to 12dp so everything still fits.
        if (heightPixels <= 800) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mGotoGP.getLayoutParams();
            marginLayoutParams.height = Utilities.pxFromDp(60, metrics);
            if (useNewPrimeDisplay) {
                ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) mOneTimesContainer.getLayoutParams();
                containerLayoutParams.height =  Utilities.pxFromDp(60, metrics);
            } else {
                ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) mOneTimesContainer.getLayoutParams();
                containerLayoutParams.height =  Utilities.pxFromDp(85, metrics);
                containerLayoutParams.width = Utilities.pxFromDp(120, metrics);

                ViewGroup.MarginLayoutParams yearContainerLayoutParams = (ViewGroup.MarginLayoutParams) mYearSubContainer.getLayoutParams();
                yearContainerLayoutParams.width =  Utilities.pxFromDp(120, metrics);
                yearContainerLayoutParams.height = Utilities.pxFromDp(85, metrics);
            }

            mOneTimesTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mYearSubTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }


        pagerSnapHelper = new PagerSnapHelper();
        // The snap helper makes the horizontal list stop on whole pages, which is what lets the
        // auto-scroll step and the indicator ask it for the current page.
        pagerSnapHelper.attachToRecyclerView(mViewPager); // 设置RecyclerView 对齐

        // Both callbacks update the indicator: onScrolled follows the page while dragging and
        // onScrollStateChanged settles it once scrolling stops.
        mViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止滚动
                    View snapView = pagerSnapHelper.findSnapView(recyclerView.getLayoutManager()); // 当前对齐的View
                    if (snapView != null) {
                        int pos = recyclerView.getLayoutManager().getPosition(snapView); // 对齐View的索引
                        pageIndicator.onPageSelected(pos);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View snapView = pagerSnapHelper.findSnapView(recyclerView.getLayoutManager()); // 当前对齐的View
                if (snapView != null) {
                    int pos = recyclerView.getLayoutManager().getPosition(snapView); // 对齐View的索引
                    pageIndicator.onPageSelected(pos);
                }

            }
        });


        //高亮
        final View view = findViewById(R.id.prime_high_light_iv);
        // Sweeps the highlight image across the purchase button every 4 seconds, starting 1 second
        // after creation.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returning here without reposting ends the repeating sweep once the activity is
                // finishing.
                if (isFinishing()) {
                    return;
                }
                view.setVisibility(View.VISIBLE);
                int go = mGotoGP.getMeasuredWidth();
                int width = view.getMeasuredWidth();
                // Moves the highlight from just off the button's left edge (minus its own width)
                // to the button's measured width, so it passes fully across it in 2 seconds.
                ObjectAnimator animator = LauncherAnimUtils.ofFloat(view, View.TRANSLATION_X, -width, go);
                animator.setDuration(2000);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();

                // Reposts itself, so each sweep starts 4 seconds after the previous one began.
                view.postDelayed(this, 4000);
            }
        }, 1000);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Shows the cached one-time price from the last successful query before billing answers,
        // falling back to a fixed price string when nothing is cached yet.
        String string = sharedPreferences.getString("one_time_price", "");
        if (mOneTimesTextView != null) {
            if (TextUtils.isEmpty(string)) {
                string = "US$19.99";
            }
            if (useNewPrimeDisplay) {
                mOneTimesTextView.setText("One time paid, " + string);
            } else {
                mOneTimesTextView.setText( string +", VIP forever");
                mOneTimesTextView.setSelected(true);
            }
        }
        // Same cached-price step for the yearly subscription, feeding both the title and the
        // summary line.
        string = sharedPreferences.getString("year_sub_price", "");
        if (mYearSubTextView != null) {
            if (TextUtils.isEmpty(string)) {

                // With no cached yearly price the fixed fallback price fills the title and
                // summary; on the older layout nothing is set in that case.
                if (useNewPrimeDisplay) {
                    if (pieNoteStyle) {
                        mYearSubTextView.setText(getResources().getString(R.string.prime_yearly_plan_pay_title, "US$12.99"));
                        mYeaSubTvSummary.setText(getResources().getString(R.string.prime_yearly_plan_pay_msg, "US$12.99"));
                    } else {
                        mYearSubTextView.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_title, "US$12.99"));
                        mYeaSubTvSummary.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_msg, "US$12.99"));
                    }
                }
            } else {
                if (useNewPrimeDisplay) {
                    if (pieNoteStyle) {
                        mYearSubTextView.setText(getResources().getString(R.string.prime_yearly_plan_pay_title, string));
                        mYeaSubTvSummary.setText(getResources().getString(R.string.prime_yearly_plan_pay_msg, string));
                    } else {
                        mYearSubTextView.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_title, string));
                        mYeaSubTvSummary.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_msg, string));
                    }
                } else {
                    // The older layout puts the price with a per-year suffix in the option itself
                    // and the longer message in the separate pay message view.
                    mYearSubTextView.setText(string + "/year");
                    mYearSubTextView.setSelected(true);
                    if (mPayMsgTv != null) {
                        mPayMsgTv.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_msg, string));
                    }

                }
            }

        }

        // Begins the carousel's 3-second auto-advance once the pager and snap helper are ready.
        startLoop();

        // Pauses auto-scrolling while the user touches the carousel and restarts it when the
        // finger lifts or the gesture is cancelled.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_MOVE:
                                // Forcing the flag to true makes stopLoop actually remove the
                                // pending step, whatever state the loop was in.
                                isLooping = true;
                                stopLoop();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                // Forcing the flag to false lets startLoop post a fresh step 3
                                // seconds after release.
                                isLooping = false;
                                startLoop();
                                break;
                        }

                        // Returning false leaves the touch unconsumed so the RecyclerView still
                        // handles the drag itself.
                        return false;
                    }
                });

        mOneTimesContainer.setOnClickListener(this);
        mYearSubContainer.setOnClickListener(this);
        mGotoGP.setOnClickListener(this);

        // Receives the purchase failure broadcast and tells the user that billing is not available
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The toast is only shown once the billing manager has been created.
                if (mBillingManager != null) {
                    ToastMaker.makeText(PrimeActivity.this, Toast.LENGTH_LONG, "The billing is not available for now in your phone").show();
                }
            }
        };

        // The action is this class's name with the purchase-fail suffix appended, and the receiver
        // is not exported, so only broadcasts from within the app with that exact action reach it.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, new
                IntentFilter(getClass().getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Created last, after all views and listeners exist, because its setup and purchase
        // callbacks write into those views.
        mBillingManager = new BillingManager(this, this);

    }

    @Override
    public void onClick(View v) {
        // The back case is only reached if a view with that id is given this listener; the option
        // containers and the purchase button are wired in onCreate.
        switch (v.getId()) {

            case R.id.back: {
                finish();
                break;
            }
            case R.id.one_times_buy_container: {
                setOneTimeBuy(true);
                break;
            }
            case R.id.year_sub_container: {
                setOneTimeBuy(false);
                break;
            }
            case R.id.go_to_gp:
                // Users who already have the paid tier only get a toast and no purchase flow
                // starts.
                if (OsUtil.isPrimeUser(this)) {
                    ToastMaker.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
                } else {
                    // Without a billing manager a loading overlay covers the window and the
                    // purchase is deferred; onPurchasesUpdated starts it and removes the overlay,
                    // and tapping the overlay dismisses it without buying.
                    if (mBillingManager == null) {
                        mProgressBar = LayoutInflater.from(this).inflate(R.layout.prime_loading_progress, null);
                        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                        decorView.addView(mProgressBar);
                        mProgressBar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                                    decorView.removeView(mProgressBar);
                                    mProgressBar = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        return;
                    }
                    // mMonthlyBuy selects the one-time "inapp" product; otherwise the yearly
                    // product is bought as a "subs" subscription.
                    if (mMonthlyBuy) {
                        mBillingManager.initiatePurchaseFlow("note_launcher_prime", "inapp");
                    } else {
                        mBillingManager.initiatePurchaseFlow("note_launcher_subscription_yearly", "subs");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Records which purchase option is selected and updates the check marks, or on the older
     * layout the container backgrounds and text colours, to match.
     */
    public void setOneTimeBuy(boolean v) {
        // Repeating the current choice is a no-op, so the views are only touched when the
        // selection actually changes.
        if (mMonthlyBuy == v) return;
        if (useNewPrimeDisplay) {
            boolean monthlyBuy = v;
            if (monthlyBuy) {
                mOneTimeCheckIv.setSelected(true);
                mYearSubCheckIv.setSelected(false);

                // Focus moves to the chosen option's text, which keeps the selected option's text
                // view focused.
                mOneTimesTextView.requestFocus();
            } else {
                mOneTimeCheckIv.setSelected(false);
                mYearSubCheckIv.setSelected(true);

                mYearSubTextView.requestFocus();
            }
        } else {
            boolean monthlyBuy = v;
            if (monthlyBuy) {
                mOneTimesContainer.setBackgroundResource(R.drawable.prime_check_checked);
                mYearSubContainer.setBackgroundResource(R.drawable.prime_check_default);

                mOneTimesTextView.setTextColor(0xFF9D5FFF);
                mYearSubTextView.setTextColor(0xFF666666);
            } else {
                mOneTimesContainer.setBackgroundResource(R.drawable.prime_check_default);
                mYearSubContainer.setBackgroundResource(R.drawable.prime_check_checked);

                mOneTimesTextView.setTextColor(0xFF666666);
                mYearSubTextView.setTextColor(0xFF9D5FFF);

            }
        }

        // Written last, so the equality guard above compares against the previous choice.
        mMonthlyBuy = v;
    }

    /**
     * Called when requested query is returned from the Billing Library
     *
     * @param skuDetailsList SKU's data that was queried from the Google Play
     */
    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable final List<SkuDetails> skuDetailsList) {
        // Only a zero response code with a non-empty list updates the screen; anything else leaves
        // the cached or fallback prices in place.
        if (billingResult.responseCode == 0 &&
                skuDetailsList != null && skuDetailsList.size() > 0) {
            // The view updates are posted to the UI thread because this callback can arrive from
            // the billing side on another thread.
            runOnUiThread(() -> {
                for (int i = 0; i < skuDetailsList.size(); i++) {
                    SkuDetails skuDetails = skuDetailsList.get(i);
                    if (skuDetails == null) {
                        continue;
                    }
                    // Items are matched by SKU id; null items and any other ids are skipped, and
                    // each matched price is also cached for the next time the screen opens.
                    if (TextUtils.equals("note_launcher_prime", skuDetails.getSku())) {
                        if (mOneTimesTextView != null) {
                            if (useNewPrimeDisplay) {
                                mOneTimesTextView.setText("One time paid, " + skuDetails.getPrice());
                            } else {
                                mOneTimesTextView.setText(skuDetails.getPrice() + ", VIP forever");
                            }
                            mOneTimesTextView.setSelected(true);
                        }
                        PrefsHelper.getInstance(this).putString(PrefsHelper.getDefaultPrefsName(this),
                                "one_time_price", skuDetails.getPrice());
                    } else if (TextUtils.equals("note_launcher_subscription_yearly", skuDetails.getSku())) {
                        // The yearly price fills the same title and summary strings that onCreate
                        // used for the cached price, so the text only changes where the price
                        // differs.
                        if (useNewPrimeDisplay) {
                            if (pieNoteStyle) {
                                if (mYearSubTextView != null) {
                                    mYearSubTextView.setText(getResources().getString(R.string.prime_yearly_plan_pay_title, skuDetails.getPrice()));
                                }
                                if (mYeaSubTvSummary != null) {
                                    mYeaSubTvSummary.setText(getResources().getString(R.string.prime_yearly_plan_pay_msg, skuDetails.getPrice()));
                                }
                            } else {
                                if (mYearSubTextView != null) {
                                    mYearSubTextView.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_title, skuDetails.getPrice()));
                                }
                                if (mYeaSubTvSummary != null) {
                                    mYeaSubTvSummary.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_msg, skuDetails.getPrice()));
                                }
                            }
                        } else {
                            mYearSubTextView.setText(skuDetails.getPrice());
                            if (mPayMsgTv != null) {
                                mPayMsgTv.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_msg, skuDetails.getPrice()));
                            }
                        }
                        PrefsHelper.getInstance(this).putString(PrefsHelper.getDefaultPrefsName(this),
                                "year_sub_price", skuDetails.getPrice());
                    }
                }
            });
        }
    }

    /**
     * Called when requested query is returned from the Billing Library
     *
     * @param skuDetailsList SKU's data that was queried from the Google Play
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull final ArrayList<ProductDetails> skuDetailsList) {
        // The product-details form of the price query; it updates the same views and cache keys as
        // onSkuDetailsResponse but reads prices from offer details.
        if (billingResult.responseCode == 0 && skuDetailsList.size() > 0) {
            runOnUiThread(() -> {
                for (int i = 0; i < skuDetailsList.size(); i++) {
                    ProductDetails productDetails = skuDetailsList.get(i);
                    String productType = productDetails.productType;
                    String productId = productDetails.productId;
                    // One-time products carry a single formatted price in their one-time offer;
                    // only the product with the one-time id is shown and cached.
                    if (TextUtils.equals("inapp", productType)) {
                        OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                        if (offerDetails != null) {
                            String price = offerDetails.formattedPrice;
                            if (TextUtils.equals("note_launcher_prime", productId)) {
                                if (mOneTimesTextView != null) {
                                    if (useNewPrimeDisplay) {
                                        mOneTimesTextView.setText("One time paid, " + price);
                                    } else {
                                        mOneTimesTextView.setText(price + ", VIP forever");
                                    }
                                    mOneTimesTextView.setSelected(true);
                                }
                                PrefsHelper.getInstance(this).putString(PrefsHelper.getDefaultPrefsName(this),
                                        "one_time_price", price);
                            }
                        }
                    } else if (TextUtils.equals("subs", productType)
                            && TextUtils.equals("note_launcher_subscription_yearly", productId)) {
                        List<SubscriptionOfferDetails> offers = productDetails.subscriptionOfferDetails;
                        // Subscriptions without offers, or offers without pricing phases, are
                        // skipped so the remaining products are still processed.
                        if (!CollectionUtils.isNotEmpty(offers)) {
                            continue;
                        }
                        for (SubscriptionOfferDetails offer : offers) {
                            ArrayList<PricingPhase> phases = offer.pricingPhases.pricingPhaseList;
                            if (!CollectionUtils.isNotEmpty(phases)) {
                                continue;
                            }
                            for (PricingPhase phase : phases) {
                                String price = phase.formattedPrice;
                                // Only phases billed over one year, ISO 8601 period "P1Y", are
                                // shown; for example a "P1W" trial phase followed by a "P1Y" phase
                                // shows only the yearly price.
                                if (!TextUtils.equals(phase.billingPeriod, "P1Y")) {
                                    continue;
                                }
                                if (useNewPrimeDisplay) {
                                    if (pieNoteStyle) {
                                        if (mYearSubTextView != null) {
                                            mYearSubTextView.setText(getResources().getString(R.string.prime_yearly_plan_pay_title, price));
                                        }
                                        if (mYeaSubTvSummary != null) {
                                            mYeaSubTvSummary.setText(getResources().getString(R.string.prime_yearly_plan_pay_msg, price));
                                        }
                                    } else {
                                        if (mYearSubTextView != null) {
                                            mYearSubTextView.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_title, price));
                                        }
                                        if (mYeaSubTvSummary != null) {
                                            mYeaSubTvSummary.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_msg, price));
                                        }
                                    }
                                } else {
                                    mYearSubTextView.setText(price + "/year");
                                    if (mPayMsgTv != null) {
                                        mPayMsgTv.setText(getResources().getString(R.string.prime_yearly_plan_pay_no_trial_msg, price));
                                    }
                                }
                                // Every matching yearly phase overwrites the views and the cache,
                                // so if several offers have a "P1Y" phase the last one visited is
                                // what stays.
                                PrefsHelper.getInstance(this).putString(PrefsHelper.getDefaultPrefsName(this),
                                        "year_sub_price", price);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the close item that replaces the hidden up button; onOptionsItemSelected finishes
        // the activity when it is picked.
        getMenuInflater().inflate(R.menu.prime_close_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.close:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static key so the next instance starts without a value left over from
        // this one.
        sLastPrimeCheckKey = "";
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        // Unregistering is wrapped so an exception from an already-unregistered receiver does not
        // interrupt teardown.
        try {
            if (mBroadcastReceiver != null) {
                unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception ignored) {}
    }


    /**
     * Runs once billing is connected and asks for both prices: one combined product-details query
     * when supported, otherwise one SKU query per product type.
     */
    @Override
    public void onBillingClientSetupFinished() {
        if (mBillingManager != null) {
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("note_launcher_prime");
            ArrayList<String> skuList1 = new ArrayList<>();
            skuList1.add("note_launcher_subscription_yearly");

            // Both query styles call back into this activity, through onProductDetailsResponse or
            // onSkuDetailsResponse.
            if (mBillingManager.areProductsDetailsSupported()) {
                mBillingManager.queryProductDetailsAsync(skuList, skuList1, this);
            } else {
                mBillingManager.querySkuDetailsAsync("inapp", skuList, this);
                mBillingManager.querySkuDetailsAsync("subs", skuList1, this);
            }
        }
    }

    /**
     * Callback from billing lib when a purchase is updated.
     */
    @Override
    public void onPurchasesUpdated(ArrayList<Purchase> purchases) {
        // Set when any purchase grants either the subscription or the one-time product, and
        // decides whether the confirmation toast appears.
        boolean pruchased = false;
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                List<String> products = purchase.getSkus();
                // A purchase in state 1 holding any of the three listed subscription ids sets the
                // subscribed flag; every other purchase clears it, so with several purchases the
                // last one in the list decides the flag.
                if (purchase.getPurchaseState() == 1 &&
                        (products.contains("note_launcher_subscription_yearly") ||
                        products.contains("note_launcher_prime_month") ||
                        products.contains("mix_launcher_subscription_half_yearly"))) {
                    Security.setSubscribed(this, true);
                    pruchased = true;
                } else {
                    Security.setSubscribed(this, false);
                }

                // Checked separately, so one purchase can both clear the subscribed flag above and
                // still record the one-time product here.
                if (purchase.getPurchaseState() == 1 &&
                        purchase.getSkus().contains("note_launcher_prime")) {
                    Security.setPruchased(this);
                    pruchased = true;
                }
            }
        }
        // The toast appears at most once per callback, however many purchases qualified.
        if (pruchased) {
            ToastMaker.makeText(this, R.string.prime_user, Toast.LENGTH_LONG).show();
        }

        // If the loading overlay from a deferred tap is still attached, the purchase waiting on it
        // starts now with the current selection and the overlay is removed; with no billing
        // manager the overlay stays.
        if (mProgressBar != null && mProgressBar.getParent() != null) {
            if (mBillingManager != null) {
                if (mMonthlyBuy) {
                    mBillingManager.initiatePurchaseFlow("note_launcher_prime", "inapp");
                } else {
                    mBillingManager.initiatePurchaseFlow("note_launcher_subscription_yearly", "subs");
                }
                ((ViewGroup) mProgressBar.getParent()).removeView(mProgressBar);
                mProgressBar = null;
            }
        }
    }

    /**
     * Stops the carousel while the screen is not in the foreground, so no scroll steps run in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isLooping) {
            if (mViewPager != null) {
                mHandler.removeCallbacks(mRunnable);
                isLooping = false;
            }
        }
    }

    /**
     * Restarts the carousel; the isLooping guard in startLoop keeps this from scheduling a second
     * step.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startLoop();
    }

    /** MultiTask 22: the SKU prices that billing answered show on the screen. */
    public static void applySkuDetails(PrimeActivity activity, List<SkuDetails> skuDetailsList) {
        // Passes a fixed OK result so the SKU list always gets past the response code check in
        // onSkuDetailsResponse.
        activity.onSkuDetailsResponse(unnamed.BillingResults.OK, skuDetailsList);
    }

    /** TaskRunnable2 21: the product prices that billing answered show on the screen. */
    public static void applyProductDetails(PrimeActivity activity, ArrayList<ProductDetails> productDetailsList) {
        // Passes a fixed OK result, so only an empty list keeps onProductDetailsResponse from
        // updating the prices.
        activity.onProductDetailsResponse(unnamed.BillingResults.OK, productDetailsList);
    }

}
