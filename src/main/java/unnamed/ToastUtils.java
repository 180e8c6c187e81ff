package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.utils.UtilLib;

/** Short toasts with the app context, from any thread; a new one replaces the one showing. */
public class ToastUtils {
    public static Toast toast;

    public static void show(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(UtilLib.getContext(), message, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void show(int messageId) {
        show(UtilLib.getContext().getString(messageId));
    }
}
