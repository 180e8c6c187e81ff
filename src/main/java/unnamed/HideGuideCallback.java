package unnamed;

import com.google.android.utils.base.LBaseDialogFragment;

/**
 * Base of the app's small dialogs (settings choosers, guides, app actions): the layout/bind
 * hooks of LBaseDialogFragment plus an optional confirm listener told when the user confirms.
 */
public abstract class HideGuideCallback extends LBaseDialogFragment {

    public OnConfirmListener closeListener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        closeListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();

        /** The dialog was closed by its confirm button. */
        default void onClose() {
            onConfirm();
        }
    }
}
