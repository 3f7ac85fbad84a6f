/*
 * Wraps each raw preview frame, with its width and height, in a frame built by MultiWrapper and
 * hands it to the detector. This is serialised with the camera feed through the feed's lock.
 */
package camera;

import app.wrapper.MultiWrapper;

import detection.CodeDetector;

import java.nio.ByteBuffer;

public final class FrameProcessor {
    public final CameraFeed feed;
    public CodeDetector detector;

    public FrameProcessor(CameraFeed feed, CodeDetector detector) {
        this.feed = feed;
        this.detector = detector;
    }

    // Runs under the feed's lock, so a released detector (null here) gets no frame.
    public final void receiveFrame(byte[] data, int width, int height) {
        synchronized (this.feed.lock) {
            if (this.detector != null) {
                MultiWrapper builder = new MultiWrapper(18);
                // ByteBuffer.wrap shares the preview array instead of copying it.
                builder.setImageData(width, height, ByteBuffer.wrap(data));
                this.detector.receiveFrame(builder.build());
            }
        }
    }
}
