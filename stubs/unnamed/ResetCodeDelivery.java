// STAND-IN: the real reset-code delivery is a server that sends the code to the user's recovery
// contact; that server cannot be had. This plain stand-in only receives the contact and the code
// (kept for tests) and reports the hand-over as done; nothing is sent anywhere.
package unnamed;

public final class ResetCodeDelivery {
    public static String lastContact;
    public static String lastCode;

    private ResetCodeDelivery() {
    }

    /** Hands the code over for delivery to contact; true when it was accepted. */
    public static boolean send(String contact, String code) {
        lastContact = contact;
        lastCode = code;
        return true;
    }
}
