/*
 * Setup host callbacks: a background drawable resource and hiding the step icon.
 */
package unnamed;

import androidx.annotation.DrawableRes;

public interface SetupView extends BaseView {
    void setBackgroundImage(@DrawableRes int imgResId);

    void hideStepIcon();
}
