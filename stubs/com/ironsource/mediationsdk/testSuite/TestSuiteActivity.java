package com.ironsource.mediationsdk.testSuite;

/**
 * Stand-in for the ironSource LevelPlay SDK (com.unity3d.ads-mediation), which is not built into
 * this app: the calls that the app names; no ad unit exists here, so each does nothing.
 */
public class TestSuiteActivity extends android.app.Activity {
    public static void d(com.ironsource.mediationsdk.testSuite.TestSuiteActivity arg0) {
    }
}
