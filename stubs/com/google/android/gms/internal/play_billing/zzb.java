package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import unnamed.BillingResult;
import unnamed.BillingResults;

/**
 * Stand-in for the Play Billing library's internal logging and intent helpers (the library is
 * not built into this app): logs under the given tag and reads a billing response out of an
 * activity result.
 */
public final class zzb {
    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzl(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** The name of a response code, as BillingResult prints it. */
    public static String zzh(int responseCode) {
        return BillingResults.nameOf(responseCode);
    }

    /** The billing result that an activity's result intent carries ("RESPONSE_CODE"). */
    public static BillingResult zze(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            zzk(tag, "Got null intent!");
            return BillingResults.of(6, "An internal error occurred.");
        }
        return BillingResults.of(extras.getInt("RESPONSE_CODE", 6), extras.getString("DEBUG_MESSAGE", ""));
    }
}
