package launcher.note10.launcher.badge.badgesetting;

public abstract class BadgeRecommendedAppsList {
    /**
     * Android package names. BadgeSettingActivity checks only the first entry to decide whether to
     * show the Gmail setting row, so reordering this array changes that check.
     */
    public static final String[] recommendedApps = {
            "com.google.android.gm", // Gmail
            "com.instagram.android", // Instagram
            "com.facebook.lite", // Facebook
            "com.facebook.mlite", // Messenger
            "com.facebook.orca", // Messenger
            "com.twitter.android", // Twitter
            "com.facebook.katana", // Facebook
            "com.tencent.mm", // WeChat
            "com.tencent.mobileqq", // QQ
            "com.whatsapp", // Whatsapp Messenger
            "com.whatsapp.w4b", // Whatsapp Business
            "org.telegram.messenger", // Telegram
            "com.viber.voip", // Viber
            "com.imo.android.imous", // imo
            "jp.naver.line.android", // Line Messenger and Wallet
            "com.snapchat.android", // Snapchat
    };
}
