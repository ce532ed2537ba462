package com.google.android.datatransport;

/**
 * Stand-in for the Google data transport library (analytics and logging uploads), which is not
 * built into this app: the name of a payload encoding.
 */
public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
