package unnamed;

/** The log tag of the cross-promotion config tasks. */
public final class AppStrings {
    public static final String TAG = "MixAd";
}
