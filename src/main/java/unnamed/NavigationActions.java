/*
 * Row actions are forwarded only while a view is attached. setHelper must have been called before
 * setAppLockEnabled or updateSecurityEmail, because both call helper directly.
 */
package unnamed;

/**
 * Drawer presenter: row actions go back to the attached view, settings go through the helper.
 */
public class NavigationActions {
    public NavigationListener view;
    public NavigationHelper helper;

    public void attachView(NavigationListener view) {
        this.view = view;
    }

    public void setHelper(NavigationHelper helper) {
        this.helper = helper;
    }

    public void changeSecurityMail() {
        if (view != null) view.changeSecurityMail();
    }

    public void changePassword() {
        if (view != null) view.changePassword();
    }

    public void moreApp() {
        if (view != null) view.moreApp();
    }

    public void rateApp() {
        if (view != null) view.rateApp();
    }

    public void shareApp() {
        if (view != null) view.shareApp();
    }

    public void setAppLockEnabled(boolean enabled) {
        helper.setAppLockEnabled(enabled);
    }

    public void updateSecurityEmail(String email) {
        helper.saveSecurityEmail(email);
    }
}
