package unnamed;

/**
 * Asks for a recovery contact when none is stored yet; the listener decides what to do with it.
 */
public class InputMailDialog extends ContentUtils {
    public OnMailEnteredListener listener;

    public interface OnMailEnteredListener {
        void onMailEntered(String contact);
    }

    public static InputMailDialog newInstance() {
        return withContact(new InputMailDialog(), "");
    }

    public void setListener(OnMailEnteredListener listener) {
        this.listener = listener;
    }

    @Override
    public void onContactEntered(String contact) {
        if (listener != null) {
            listener.onMailEntered(contact);
        }
    }
}
