/*
 * Builds an AlertDialog through a fluent Builder that writes the title, message and negative
 * button onto one dialog at once but keeps the positive text and callback until build. The
 * positive callback gets the dialog and DialogButton.POSITIVE.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** An AppCompat AlertDialog with a title, a text, a negative and a positive action. */
public class ActionDialog extends AlertDialog {

    public ActionDialog(Context context) {
        super(context);
    }

    public interface ButtonCallback {
        void onClick(ActionDialog dialog, DialogButton which);
    }

    public static class Builder {
        private final ActionDialog dialog;
        private CharSequence positiveText;
        private ButtonCallback onPositive;

        public Builder(Context context) {
            dialog = new ActionDialog(context);
        }

        public Builder title(int titleId) {
            dialog.setTitle(titleId);
            return this;
        }

        public Builder content(int contentId) {
            dialog.setMessage(dialog.getContext().getText(contentId));
            return this;
        }

        /** The negative button only closes the dialog. */
        public Builder negativeText(int textId) {
            // The empty listener still yields a button, and AlertDialog dismisses itself after any
            // button press.
            dialog.setButton(BUTTON_NEGATIVE, dialog.getContext().getText(textId), (d, which) -> { });
            return this;
        }

        public Builder positiveText(int textId) {
            // Held rather than set on the dialog, since the positive click handler is attached
            // only in build.
            positiveText = dialog.getContext().getText(textId);
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public ActionDialog build() {
            if (positiveText != null) {
                // onPositive is read when the button is pressed, so a callback set after build
                // still runs; with no positive text no positive button is added, and each build
                // returns the same dialog.
                dialog.setButton(BUTTON_POSITIVE, positiveText, (d, which) -> {
                    if (onPositive != null) {
                        onPositive.onClick(dialog, DialogButton.POSITIVE);
                    }
                });
            }
            return dialog;
        }
    }
}
