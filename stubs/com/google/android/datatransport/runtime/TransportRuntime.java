package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;

/**
 * Stand-in for the Google data transport library, which is not built into this app: hands out
 * transports for log events, which go nowhere.
 */
public class TransportRuntime {
    private static TransportRuntime instance;

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntime();
        }
    }

    /** Throws until initialize has run, as the library does. */
    public static synchronized TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportFactory newFactory(Object destination) {
        return new TransportFactory();
    }

    /** Makes the transports of one destination. */
    public static class TransportFactory {
        public Transport getTransport(String name, Class payloadType, Encoding encoding, Object transformer) {
            return new Transport();
        }
    }
}
