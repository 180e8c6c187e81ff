// Stand-in for the maker's library full-screen ad callbacks. The shrunk names and the readable
// names of the same callbacks both appear in callers; each closing alias hands on to the next,
// so a listener that overrides any one of them is told when the (absent) ad is over.
package com.google.android.utils.ads;

public interface FullAdListener {
    /** Ad closed or failed (error 0 = no error). */
    default void h(int error) {
    }

    default void onAdFinished(int error) {
        h(error);
    }

    default void onAdClosed(int error) {
        onAdFinished(error);
    }

    /** Loading done. */
    default void p() {
    }

    default void onAdLoaded() {
        p();
    }

    /** Loading started. */
    default void x0() {
    }

    default void onAdLoading() {
        x0();
    }

    /** Shown. */
    default void s() {
    }

    default void onAdShown() {
        s();
    }

    /** Hidden. */
    default void x() {
    }

    default void onAdHidden() {
        x();
    }
}
