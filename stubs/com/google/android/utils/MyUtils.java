// Stand-in for the maker's library utilities: share, feedback, rate, more-apps and store calls
// fire plain Android intents; the interstitial shows no ad; file paths become content URIs.
package com.google.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;

import java.io.File;

public final class MyUtils {
    private MyUtils() {
    }

    /** Interstitial, then the listener's closed callback; here no ad, so at once. */
    public static void a(Activity activity, FullAdListener listener) {
        AdsManager.showFullAd(activity, 0, listener);
    }

    /** A content URI for the file, shareable with other apps. */
    public static Uri d(String path) {
        Context context = UtilLib.getContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /** The library's own exit step (rate/promotion prompt) consumes no back press here. */
    public static boolean handleBackPress(Activity activity, boolean force) {
        return false;
    }

    /** The library's cross-promotion prompt: no other apps are promoted in this build. */
    public static void showAppPrompt(Activity activity, int iconRes, Object callback) {
    }

    public static void sendFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, appName(activity) + " feedback");
        start(activity, intent);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, appName(activity)
                        + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        start(activity, Intent.createChooser(intent, activity.getString(R.string.abc_share)));
    }

    public static void showRateDialog(Activity activity, int iconRes) {
        new AlertDialog.Builder(activity)
                .setIcon(iconRes)
                .setTitle(R.string.abc_title_rateus)
                .setMessage(R.string.abc_rate_message)
                .setPositiveButton(R.string.abc_rate_now, (dialog, which) -> openStore(activity,
                        "details?id=" + activity.getPackageName()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The developer's page in the store. */
    public static void openDeveloperPage(String developer) {
        openStore(UtilLib.getContext(), "search?q=pub:" + developer);
    }

    public static void openMoreApps(String developer) {
        openDeveloperPage(developer);
    }

    /** Opens the store app at the query, or the store's web page when no store app is there. */
    private static void openStore(Context context, String query) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/" + query)));
        }
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.abc_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
