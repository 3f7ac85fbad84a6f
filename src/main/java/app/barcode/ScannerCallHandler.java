/*
 * Dispatches method calls arriving from Dart for a barcode scanner view by switching on the method
 * name. Pause, resume and stop only flip the view's paused and running flags, which
 * ScanResultHandler checks before forwarding decoded texts. Release hands off to the view, and
 * torch edits the open camera's parameters directly.
 */
package app.barcode;

import android.hardware.Camera;

import java.util.function.BiFunction;

/** Calls from Dart on the view's channel: pause, resume, stop, torch (argument true or false), release. */
public final class ScannerCallHandler implements BiFunction<String, Object, Object> {
    public final BarcodeScannerView view;

    public ScannerCallHandler(BarcodeScannerView view) {
        this.view = view;
    }

    @Override
    public final Object apply(String method, Object arguments) {
        switch (method) {
            case "pause":
                this.view.paused = true;
                return null;
            case "resume":
                this.view.paused = false;
                return null;
            case "stop":
                this.view.running = false;
                return null;
            case "torch":
                // Answers false when no camera is open.
                Camera camera = this.view.getCamera();
                if (camera == null) {
                    return false;
                }
                Camera.Parameters parameters = camera.getParameters();
                // Only a Boolean true argument turns the torch on; false, null or any other value
                // sets the flash mode off.
                parameters.setFlashMode(Boolean.TRUE.equals(arguments) ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                return true;
            case "release":
                this.view.release();
                return null;
            default:
                // Any other method name fails the call instead of answering null.
                throw new UnsupportedOperationException("Unknown method " + method);
        }
    }
}
