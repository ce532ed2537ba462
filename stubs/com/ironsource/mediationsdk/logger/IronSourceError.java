package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the ironSource mediation SDK, which is not built into this app: the error an ad
 * request ends with.
 */
public class IronSourceError {
}
