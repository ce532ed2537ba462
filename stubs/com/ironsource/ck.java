package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class ck {
    public static void b(com.ironsource.ps arg0, com.unity3d.ironsourceads.InitListener arg1) {
    }

    public static void c(com.unity3d.ironsourceads.InitListener arg0) {
    }

    public static void d(com.unity3d.ironsourceads.InitRequest arg0, android.content.Context arg1, com.unity3d.ironsourceads.InitListener arg2) {
    }
}
