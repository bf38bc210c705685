/*
 * Wraps an android.hardware.Camera in a SurfaceView that registers itself as its own holder
 * callback. The surface callbacks flip surfaceReady. startPreview is the single place the preview
 * starts, and it returns early until both a camera and a live surface exist. As a result, the
 * camera may be set before or after the surface appears, and the preview starts on whichever event
 * comes last.
 */
package app.video.core.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Local camera preview of the fake call screen. The preview runs while the surface exists;
 * setCamera moves it to the camera opened by a switch.
 */
public class CameraHelper extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    // The preview can only run while the surface exists
    private boolean surfaceReady;

    public CameraHelper(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        // If the surface already exists, the preview moves to the new camera at once; otherwise
        // surfaceCreated starts it later.
        startPreview(getHolder());
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
