/*
 * Opens the device camera, sets the supported preview size closest to the requested one and,
 * optionally, continuous focus, then sends every preview frame with its size to the frame
 * processor. start and stop both run under lock, the same monitor FrameProcessor takes for each
 * frame, so no frame is handled while the camera is being opened or released. frameProcessor must
 * be set before frames arrive, because the preview callback reads it on every frame.
 */
package camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public final class CameraFeed {
    public boolean autoFocus;
    public int previewWidth;
    public int previewHeight;
    public FrameProcessor frameProcessor;
    public final Object lock = new Object();
    private Camera camera;

    public final void start(SurfaceHolder holder) throws IOException {
        synchronized (this.lock) {
            // A second start while the camera is open does nothing, so the first holder stays
            // attached.
            if (this.camera != null) {
                return;
            }
            Camera camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = null;
            for (Camera.Size candidate : parameters.getSupportedPreviewSizes()) {
                // Keeps the supported size with the smallest distance, and a tie keeps the earlier
                // size. For a request of 1280x720, 1280x960 scores 240 and 1024x768 scores 304, so
                // 1280x960 wins.
                if (size == null || this.distance(candidate) < this.distance(size)) {
                    size = candidate;
                }
            }
            parameters.setPreviewSize(size.width, size.height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (this.autoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            // size is reassigned in the loop, so the lambda cannot capture it; these effectively
            // final copies fix the size reported with every frame.
            int width = size.width;
            int height = size.height;
            camera.setPreviewCallback((data, source) -> this.frameProcessor.receiveFrame(data, width, height));
            camera.startPreview();
            // The camera is stored only after the preview has started, so stop sees null until
            // start completes.
            this.camera = camera;
        }
    }

    public final void stop() {
        synchronized (this.lock) {
            // Calling stop with no open camera, or calling it twice, does nothing.
            if (this.camera != null) {
                this.camera.stopPreview();
                this.camera.setPreviewCallback(null);
                this.camera.release();
                this.camera = null;
            }
        }
    }

    /**
     * Manhattan distance between a size and the requested previewWidth and previewHeight.
     */
    private int distance(Camera.Size size) {
        return Math.abs(size.width - this.previewWidth) + Math.abs(size.height - this.previewHeight);
    }
}
