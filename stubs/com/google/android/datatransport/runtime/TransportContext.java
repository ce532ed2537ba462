package com.google.android.datatransport.runtime;

/**
 * Stand-in for the Google data transport library, which is not built into this app: the backend
 * and priority of a batch of events.
 */
public class TransportContext {
}
