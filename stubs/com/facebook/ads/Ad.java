package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not built into this app: an ad that
 * loaded. No ad ever loads here.
 */
public interface Ad {
}
