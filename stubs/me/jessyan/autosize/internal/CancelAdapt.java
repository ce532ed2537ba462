package me.jessyan.autosize.internal;

/**
 * Stand-in for the AutoSize screen-adaptation library (not served): an activity marked with it
 * keeps the system's own density. The library itself is not in the app, so the mark changes
 * nothing.
 */
public interface CancelAdapt {
}
