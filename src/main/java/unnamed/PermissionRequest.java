/*
 * Group names are turned into platform permission names once, in the constructor. request() checks
 * them against the app context from UtilLib, and if any is missing it adds a headless
 * RequestFragment under TAG to the current FragmentActivity. That fragment asks in onCreate,
 * removes itself when the result comes, and reports through answer(). setCallback has to come
 * before start or request, because answer() with no callback does nothing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.utils.UtilLib;
import com.google.android.utils.base.LBaseSupportActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Asks for permission groups ("STORAGE", "CAMERA", "PHONE", or plain permission names) in the
 * activity on screen, through a headless fragment, and answers the callback once on the main
 * thread: at once when everything is already granted.
 */
public class PermissionRequest {
    public static final String TAG = "PermissionRequest";

    public final String[] permissions;
    public PermissionCallback callback;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Example: on API 29, "STORAGE" gives READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, and
     * "CAMERA" gives CAMERA. Unknown names pass through unchanged, and duplicates are kept.
     */
    public PermissionRequest(String... groups) {
        ArrayList<String> list = new ArrayList<>();
        for (String group : groups) {
            if ("STORAGE".equals(group)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Collections.addAll(list, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            } else if ("CAMERA".equals(group)) {
                list.add(Manifest.permission.CAMERA);
            } else if ("PHONE".equals(group)) {
                list.add(Manifest.permission.READ_PHONE_STATE);
            } else {
                list.add(group);
            }
        }
        permissions = list.toArray(new String[0]);
    }

    public static PermissionRequest create(String... groups) {
        return new PermissionRequest(groups);
    }

    /**
     * Stops at the first permission not granted. An empty array yields true, so a request built
     * with no groups answers granted without asking.
     */
    public static boolean hasPermissions(String... permissions) {
        Context context = UtilLib.getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void start() {
        request();
    }

    /** A request made while another is still open in the same screen is dropped. */
    public void request() {
        if (hasPermissions(permissions)) {
            answer(true);
            return;
        }
        Activity activity = LBaseSupportActivity.getCurrentActivity();
        // Without a FragmentActivity on screen, or when it is finishing, the request is answered
        // as denied without asking.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            answer(false);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // Returning here means this request's callback gets no answer from this call.
        if (manager.findFragmentByTag(TAG) != null) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The request is set as a plain field, not as fragment arguments. A fragment the framework
        // rebuilds from saved state has a null request, so it asks nothing and answers nobody.
        fragment.request = this;
        // Not committed now: this may run inside another fragment's creation (a pager page).
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public void answer(boolean granted) {
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public static class RequestFragment extends Fragment {
        public PermissionRequest request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) {
                // Request code 1 is not checked again in onRequestPermissionsResult.
                requestPermissions(request.permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself before answering, so once the removal runs, a later
            // request can add its own fragment under TAG.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Starting from the length check makes an empty result array count as denied. Example:
            // [GRANTED, DENIED] gives false, [GRANTED, GRANTED] gives true, and [] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (request != null) {
                request.answer(granted);
            }
        }
    }
}
