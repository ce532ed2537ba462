/*
 * Prepares per-process user and device state at startup, after PathInitializationInitializer. It
 * first classifies the device as low end, once per process, and stores the result in UiUtils
 * static flags. Secondary processes only get their own WebView data directory suffix. In the main
 * process, the stored key_primary_version decides whether it reschedules the alive job and resets
 * rotation, ad-time and random-prime preferences, or gives older free users purchase status. Every
 * process then ends by writing the same prime-user result to two static fields.
 */
package launcher.note10.launcher.startup;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.alive.AliveJobService;
import launcher.note10.launcher.billing.Security;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.util.ActivityThreadHCallbackProxy;
import launcher.note10.launcher.util.OsUtil;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import unnamed.BitmapLoader;
import unnamed.ControllerAdapter;
import unnamed.PrefsHelper;
import unnamed.UiUtils;

public class UserStateInitializer implements Initializer<Void> {
    
    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        // detect a low end device once, from its memory and chipset
        if (context != null && !UiUtils.sDeviceChecked) {
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    if (UiUtils.sCheckMemory) {
                        // Divides by 2^30 to get GiB, so 4294967296 bytes gives 4.0, which is
                        // below 4.2 and so counts as low end.
                        double totalGb = memoryInfo.totalMem / 1.073741824E09;
                        String hardware = Build.HARDWARE.toLowerCase();
                        boolean isSpreadtrum;
                        try {
                            String platform = UiUtils.getBoardPlatform().toLowerCase();
                            // If getBoardPlatform throws, including a NullPointerException on a
                            // null result, the device is treated as not Spreadtrum.
                            isSpreadtrum = hardware.contains("spreadtrum") || hardware.contains("sp9863a")
                                    || platform.contains("ums9230") || platform.contains("sp9863a");
                        } catch (Exception e) {
                            isSpreadtrum = false;
                        }
                        // A 6 GiB Spreadtrum device is low end because 6.0 < 6.2, while a 6 GiB
                        // device of any other kind is not, since 6.0 ≥ 4.2.
                        boolean lowEnd = (isSpreadtrum && totalGb < 6.2) || totalGb < 4.2;
                        // Hardware names starting with "mt" get a higher cut-off, so a 4.4 GiB
                        // device with such a name is low end.
                        if (hardware.startsWith("mt") && totalGb < 4.5) {
                            lowEnd = true;
                        }
                        // The system's lowMemory report also marks the device low end, whatever
                        // its size.
                        UiUtils.sIsLowEndDevice = memoryInfo.lowMemory || lowEnd;
                    } else {
                        // When memory checking is turned off, every device is treated as low end.
                        UiUtils.sIsLowEndDevice = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Set in finally, so a failed check is not retried, and sIsLowEndDevice then keeps
                // its prior value.
                UiUtils.sDeviceChecked = true;
            }
        }
        ControllerAdapter.setup(new Object[]{Thread.currentThread()});
        SettingsActivity.abxFlag=true;
        // Application.getProcessName exists only from Android P on, so older versions look the
        // name up by pid through OsUtil.
        String processName = Utilities.ATLEAST_P ? Application.getProcessName() : OsUtil.getProcessName(android.os.Process.myPid(), context);
        // A null process name falls through to the main-process branch.
        if (!context.getPackageName().equals(processName) && processName != null) {
            if (Utilities.ATLEAST_P) {
                // From P on, each process that uses WebView needs its own data directory suffix.
                // An empty name falls back to the fixed suffix.
                WebView.setDataDirectorySuffix(TextUtils.isEmpty(processName) ? "launcher.note10.launcher:theme"
                        : processName);
            }
        } else {
            //Init the main process
            try {
                // Any failure while reading the tablet flag is ignored, and AutoSize then stays
                // active.
                if (context.getResources().getBoolean(R.bool.is_tablet)) {
                    //cancel the AutoSize adaptation on tablets
                    AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                        @Override
                        public void onAdaptBefore(Object target, Activity activity) {
                        }

                        @Override
                        public void onAdaptAfter(Object target, Activity activity) {
                            try {
								// Cancelling after each adaptation undoes AutoSize's density
								// change for that activity.
								AutoSize.cancelAdapt(activity);
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            } catch (Exception ignored) {
            }
            
            int oldVersion =
                    PreferenceManager.getDefaultSharedPreferences(context).getInt("key_primary_version", -1);
            // The default of -1 means a missing key takes this branch. For example, 93 and -1
            // enter it, while 50 and 92 do not.
            if((oldVersion > 92) || (oldVersion <= 0)) {
                //schedule the periodic alive job
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                if (jobScheduler != null) {
                    // An existing job 1010 is cancelled first so the definition built below
                    // replaces it.
                    for (JobInfo pendingJob : jobScheduler.getAllPendingJobs()) {
                        if (pendingJob.getId() == 1010) {
                            jobScheduler.cancel(1010);
                            break;
                        }
                    }
                    JobInfo.Builder builder = new JobInfo.Builder(1010,
                            new ComponentName(context, AliveJobService.class));
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    builder.setPersisted(true);
                    builder.setRequiresCharging(false);
                    // The job repeats every 7200000 ms, which is 2 hours. Scheduling errors are
                    // ignored.
                    builder.setPeriodic(7200000L);
                    JobInfo jobInfo = builder.build();
                    try {
                        jobScheduler.schedule(jobInfo);
                    } catch (Exception ignored) {
                    }
                }

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                sp.edit().putBoolean("pref_allowRotation", false).apply();
                
                PrefsHelper.of(context).putLong("launcher_extra_pre_name", "show_popup_ad_times", System.currentTimeMillis());

                //add the random free prime
                int randomNum = new Random().nextInt(100);
                SharedPreferences prefsDN = PreferenceManager.getDefaultSharedPreferences(context);
                if (randomNum < 10){//10%
                    prefsDN.edit().putBoolean("prime_random_free", true).commit();
                }else {
                    prefsDN.edit().putBoolean("prime_random_free", false).commit();
                }
            }
            
            int version = PreferenceManager.getDefaultSharedPreferences(context).getInt("key_primary_version", -1);
            // The else branch runs only when 0 < version < 92. A value of 92 takes neither this
            // branch nor the one above.
            if (!(version < 92) || !(version > 0)){

            } else {
                PrefsHelper.of(context).putLong("launcher_extra_pre_name", "show_popup_ad_times", System.currentTimeMillis());
                if(Utilities.IS_3D_EFFECT_LAUNCHER) {
                    // Here version is above 0, so the key exists and the default of 0 is never
                    // used. A stored value of 5 or less marks the user as purchased.
                    int lastPriVersion = PreferenceManager.getDefaultSharedPreferences(context).getInt("key_primary_version", 0);
                    if (lastPriVersion <= 5) {
                        //Set the old free user to purchase
                        Security.setPruchased(context);
                    }
                }
            }

            // The ActivityThread hook is installed only below Oreo.
            if(!Utilities.ATLEAST_OREO) {
                ActivityThreadHCallbackProxy.tryHookActityThreadH();
            }
        }

        // This runs in every process, and both fields receive the same single isPrimeUser result.
        BitmapLoader.primeUser = KKStoreTabHostActivity.primeUser = OsUtil.isPrimeUser(context);

        return null;
    }

    /**
     * Startup calls PathInitializationInitializer.create before this class's create.
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // This initializer depends on PathInitializationInitializer
        return Arrays.asList(PathInitializationInitializer.class);
    }
    

}
