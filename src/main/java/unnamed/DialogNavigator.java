package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.app.resource.fingerprint.service.GuideEnableUsageAccessService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.utils.MyUtils;

import java.util.concurrent.TimeUnit;

/** Small screen helpers shared by many screens: visibility, dialogs, settings screens, images. */
public final class DialogNavigator {
    private static final long CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    private DialogNavigator() {
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setVisibility(View view, int visibility) {
        setVisibility(visibility, view);
    }

    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /** True when called again within 500 ms of the last accepted click. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isClickBlocked() {
        return isFastClick();
    }

    /** Period of the alarm that checks the lock service is still running. */
    public static long getCheckInterval() {
        return TimeUnit.MINUTES.toMillis(1);
    }

    public static void underline(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** The links under the lock view are drawn underlined, like the lock service's. */
    public static void applyFonts(TextView[] textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                underline(textView);
            }
        }
    }

    /** Shows the search field with the keyboard, or hides the keyboard when leaving search. */
    public static void animateSearchBar(Activity activity, View editText, boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Shows the dialog on the activity behind context; also after its state was saved. */
    public static void showDialog(Context context, DialogFragment dialog, String tag) {
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(dialog, tag).commitAllowingStateLoss();
        }
    }

    /** The system usage-access screen, with the guide overlay on top when it may be drawn. */
    public static void openUsageAccessSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            activity.startService(new Intent(activity, GuideEnableUsageAccessService.class));
        }
    }

    public static void openAccessSettings(Activity activity) {
        openUsageAccessSettings(activity);
    }

    public static void openAppDetails(Context context, String packageName) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Offers the apps that can view the media file. */
    public static void openWith(Context context, MediaItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(MyUtils.d(item.getPath()), item.isVideo() ? "video/*" : "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Loads a local image (or a video's first frame) or a URL into the view. */
    public static void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /** skipCache reloads a file that changed under the same path. */
    public static void loadImage(Context context, String path, ImageView imageView, boolean skipCache) {
        RequestOptions options = skipCache
                ? RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                : new RequestOptions();
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    public static void loadImage(Context context, String path, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(path).apply(RequestOptions.placeholderOf(placeholderRes)).into(imageView);
    }

    public static void loadThumbnail(Context context, String path, ImageView imageView, boolean skipCache) {
        RequestOptions options = RequestOptions.centerCropTransform();
        if (skipCache) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        Glide.with(context).load(path).thumbnail(0.3f).apply(options).into(imageView);
    }
}
