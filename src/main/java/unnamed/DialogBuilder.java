/*
 * Builds and shows a notice dialog with OK and Cancel buttons and returns it. The two
 * showConfirmDialog overloads only forward to showDialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.obama.applock.fingerprint.R;

/** Confirmation dialogs: a notice with OK and Cancel. */
public final class DialogBuilder {
    private DialogBuilder() {
    }

    /** OK runs ok; Cancel (or back) runs cancel, which may be null. */
    public static AlertDialog showDialog(Context context, int messageRes,
                                         DialogInterface.OnClickListener ok,
                                         DialogInterface.OnClickListener cancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.title_notice)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, ok)
                .setNegativeButton(android.R.string.cancel, cancel)
                .create();
        if (cancel != null) {
            // Back or an outside tap would otherwise only dismiss the dialog. This routes that
            // cancel to the same listener with BUTTON_NEGATIVE, so callers handle declining in one
            // place.
            dialog.setOnCancelListener(d -> cancel.onClick(d, DialogInterface.BUTTON_NEGATIVE));
        }
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, int messageRes, DialogInterface.OnClickListener ok) {
        // With no cancel listener, declining just closes the dialog.
        return showDialog(context, messageRes, ok, null);
    }

    public static AlertDialog showConfirmDialog(Context context, int messageRes, DialogInterface.OnClickListener ok,
                                                DialogInterface.OnClickListener cancel) {
        return showDialog(context, messageRes, ok, cancel);
    }
}
