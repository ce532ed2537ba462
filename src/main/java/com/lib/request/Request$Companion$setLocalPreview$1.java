package com.lib.request;

/**
 * The step of a local preview that puts the picture on its view (MultiTask kind 23 does it on the
 * main thread); b is the marker that the kind reads first.
 */
public final class Request$Companion$setLocalPreview$1 {
    public static int b;

    private Request$Companion$setLocalPreview$1() {
    }
}
