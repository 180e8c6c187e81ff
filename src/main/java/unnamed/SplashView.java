/*
 * Screen side of SplashPresenter, told once the splash delay has passed.
 */
package unnamed;

public interface SplashView extends BaseView {
    void onSplashComplete();
}
