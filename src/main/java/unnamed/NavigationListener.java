package unnamed;

/**
 * What the drawer presenter asks its view to do.
 */
public interface NavigationListener {
    void changeSecurityMail();

    void changePassword();

    void moreApp();

    void rateApp();

    void shareApp();
}
