package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class bt {
    public static void l(com.ironsource.ns arg0, com.ironsource.ts arg1) {
    }

    public static void k(com.ironsource.ts arg0, com.ironsource.ps arg1) {
    }

    public static void j(com.ironsource.ws arg0) {
    }

    public static void i(com.ironsource.ps arg0) {
    }
}
