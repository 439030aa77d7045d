/*
 * Shared static settings for web-service calls: the base URL, API method name strings, the
 * security code put into request bodies, a notification flag, and a helper that removes an
 * activity's title bar.
 */
package com.brirezo.brirezo;

import android.app.Activity;
import android.view.Window;

public class Utils {
    public static String link = "https://2.tips-backend.example/api/";
    // api method names
    public static final String preferences = "preferences";
    public static String getActiveInfoOfSignals = "getActiveInfoOfSignals";
    public static String getInactiveInfoOfSignals = "getInactiveInfoOfSignals";
    public static String getActiveInfoOfHistoricalDatas = "getActiveInfoOfHistoricalDatas";
    public static String getInfoOfAnalysis = "getActiveInfoOfAnalysis";

    public static String securityCode = "YOUR_SECURITY_CODE";
    public static boolean isNotificationSettingsOn = true;

    public static void setFullscreen (Activity targetActivity) // hides the title bar
    {
        // Must run before the activity's setContentView, or Android throws.
        targetActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
