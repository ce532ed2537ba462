package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class wm {
    public static void e(com.unity3d.mediation.LevelPlayInitListener arg0, com.ironsource.fm arg1) {
    }

    public static void d(android.content.Context arg0, com.unity3d.mediation.LevelPlayInitRequest arg1, com.unity3d.mediation.LevelPlayInitListener arg2) {
    }

    public static class b {
        public static void b(com.unity3d.mediation.LevelPlayInitListener listener, com.ironsource.ib info, com.ironsource.ps state) {
        }
    }
}
