package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/**
 * Stand-in for the Play Billing library's proxy activity (the library is not built into this
 * app): the receiver that an external offer's result is sent back to. This app never starts it.
 */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver e;
}
