package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and it holds nothing.
 */
public class p4 {

    public static class c {
        public static void b(com.ironsource.p4 unit, String name, com.ironsource.p4.d state) {
        }
    }

    public static class d {
    }
}
