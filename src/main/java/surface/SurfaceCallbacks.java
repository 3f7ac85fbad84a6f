/*
 * Surface lifecycle callbacks for a BarcodeScannerView: with kind 1 the camera feed starts once
 * the surface exists and stops when it is destroyed; other kinds do nothing.
 */
package surface;

import android.util.Log;
import android.view.SurfaceHolder;

import app.barcode.BarcodeScannerView;

import camera.CameraFeed;

import java.io.IOException;

public final class SurfaceCallbacks implements SurfaceHolder.Callback {
    public final int kind;
    public final BarcodeScannerView view;

    public SurfaceCallbacks(int kind, BarcodeScannerView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if (this.kind == 1) {
            try {
                this.view.cameraSource.start(holder);
            } catch (IOException | RuntimeException e) {
                Log.e("FlutterBarcodeView", "Error starting camera: " + e.getMessage());
            }
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        CameraFeed feed = this.view.cameraSource;
        // The null check lets the surface be destroyed before any feed exists.
        if (this.kind == 1 && feed != null) {
            feed.stop();
        }
    }
}
