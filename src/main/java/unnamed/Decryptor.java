package unnamed;

/**
 * Holds the maker's key spec for a hidden string. It decodes nothing: decrypt hands its input back
 * as it is.
 */
public class Decryptor {
    private final String spec;
    private final String salt;

    public Decryptor(String spec, String salt) {
        this.spec = spec;
        this.salt = salt;
    }

    public static String defaultSpec() {
        return "";
    }

    public String decrypt(String input) {
        return input;
    }
}
