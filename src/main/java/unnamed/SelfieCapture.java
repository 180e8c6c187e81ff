/*
 * The handler checks the busy flag, the surface and the camera permission, then captures at once
 * or when the preview surface is created. capture opens the first front camera onto that surface,
 * starts the preview and takes one JPEG. The picture callback writes it to the intruder folder and
 * releases the camera. busy is set on open and cleared in release, which both the picture callback
 * and the error path reach.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.app.resource.fingerprint.themes.custom.UnlockAppView;

import java.io.File;
import java.io.FileOutputStream;

/** Intruder selfie: one front-camera photo, saved to the intruder folder. */
public final class SelfieCapture {
    private SelfieCapture() {
    }

    /**
     * Takes the photo when a lock view asks for it after wrong passwords. The view's small preview
     * surface is the camera's preview; a request while a photo is being taken is dropped.
     */
    public static class RequestHandler implements UnlockAppView.SelfieCaptureListener {
        public final Context context;
        /**
         * True from camera open until release; requests made meanwhile return at once.
         */
        public boolean busy;

        public RequestHandler(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void onSelfieCaptureRequested(Camera camera, SurfaceView surfaceView) {
            if (busy || surfaceView == null || ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                capture(holder);
            } else {
                // Just inflated: the surface comes with the next layout pass.
                holder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder created) {
                        // Unregistered first so that a later re-created surface does not take a
                        // second photo.
                        created.removeCallback(this);
                        capture(created);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder h) {
                    }
                });
            }
        }

        public void capture(SurfaceHolder holder) {
            int cameraId = findFrontCamera();
            // No front camera (-1) means no photo; busy is checked again because this may run
            // later from the surface callback.
            if (cameraId < 0 || busy) {
                return;
            }
            busy = true;
            Camera camera = null;
            try {
                camera = Camera.open(cameraId);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                // camera is assigned twice, so the lambda needs this final copy.
                final Camera opened = camera;
                camera.takePicture(null, null, (data, unused) -> {
                    save(data);
                    release(opened);
                });
            } catch (Exception e) {
                Logger.log(e);
                // camera is still null if open failed; release copes with that and clears busy.
                release(camera);
            }
        }

        public void save(byte[] jpeg) {
            // Named by the millisecond clock so that shots do not overwrite each other.
            File file = new File(PhotoVaultHelper.getIntruderDir(context),
                    "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        public void release(Camera camera) {
            if (camera != null) {
                try {
                    camera.stopPreview();
                    camera.release();
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
            // Cleared even when stopping or releasing threw, so later requests can run.
            busy = false;
        }

        /**
         * Index of the first front-facing camera in id order, or -1 when the device has none.
         */
        public static int findFrontCamera() {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return i;
                }
            }
            return -1;
        }
    }
}
