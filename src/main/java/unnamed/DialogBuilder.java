package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.obama.applock.fingerprint.R;

/** Confirmation dialogs: a notice with OK and Cancel, and the builder they are made with. */
public final class DialogBuilder {
    private DialogBuilder() {
    }

    public static ConfirmDialog.ConfirmDialogBuilder newBuilder(Context context) {
        return new ConfirmDialog.ConfirmDialogBuilder(context);
    }

    public static ConfirmDialog.ConfirmDialogBuilder create(Context context) {
        return newBuilder(context);
    }

    public static ConfirmDialog.ConfirmDialogBuilder createBuilder(Context context) {
        return newBuilder(context);
    }

    /** OK runs ok; Cancel (or back) runs cancel, which may be null. */
    public static ConfirmDialog showDialog(Context context, int messageRes,
                                           DialogInterface.OnClickListener ok,
                                           DialogInterface.OnClickListener cancel) {
        ConfirmDialog dialog = newBuilder(context)
                .setTitle(R.string.title_notice)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, ok)
                .setNegativeButton(android.R.string.cancel, cancel)
                .create();
        if (cancel != null) {
            dialog.setOnCancelListener(d -> cancel.onClick(d, DialogInterface.BUTTON_NEGATIVE));
        }
        dialog.show();
        return dialog;
    }

    public static ConfirmDialog showConfirm(Context context, int messageRes, DialogInterface.OnClickListener ok) {
        return showDialog(context, messageRes, ok, null);
    }

    public static ConfirmDialog showConfirmDialog(Context context, int messageRes, DialogInterface.OnClickListener ok) {
        return showDialog(context, messageRes, ok, null);
    }

    public static ConfirmDialog showConfirmDialog(Context context, int messageRes, DialogInterface.OnClickListener ok,
                                                  DialogInterface.OnClickListener cancel) {
        return showDialog(context, messageRes, ok, cancel);
    }
}
