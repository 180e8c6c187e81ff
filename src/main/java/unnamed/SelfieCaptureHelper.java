package unnamed;

import android.app.Activity;

/** The intruder selfie of the app's own unlock screens: the same capture as SelfieCapture's. */
public final class SelfieCaptureHelper {
    private SelfieCaptureHelper() {
    }

    public static class SelfieCaptureListener extends SelfieCapture.RequestHandler {
        public SelfieCaptureListener(Activity activity) {
            super(activity);
        }
    }
}
