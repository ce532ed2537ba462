package com.ironsource.sdk.controller;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only the app's kind-switch classes name it, in cases that the SDK itself would start; no
 * ad unit exists here, so nothing ever reaches them and each call does nothing.
 */
public class v {
    public static void i(com.ironsource.sdk.controller.v arg0, String arg1) {
    }

    public static void k(com.ironsource.sdk.controller.v arg0, com.ironsource.vh arg1) {
    }
}
