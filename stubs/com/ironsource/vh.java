package com.ironsource;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK, which is not built into this
 * app. Only UiActionLambda's last case names it, a case that the SDK itself would start; no ad
 * unit exists here, so nothing ever reaches it and it holds nothing.
 */
public class vh {
}
