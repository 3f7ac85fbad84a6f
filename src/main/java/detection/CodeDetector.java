/*
 * Decodes frames with its decoder and passes the resulting texts to a result processor. Both steps
 * run under lock, so release cannot run between them.
 */
package detection;

import camera.ResultProcessor;

import com.google.android.gms.internal.vision.j3_2;

public final class CodeDetector {
    public final Object lock = new Object();
    public final j3_2 decoder;
    public ResultProcessor processor;

    public CodeDetector(j3_2 decoder) {
        this.decoder = decoder;
    }

    public final void receiveFrame(androidx.appcompat.view.g_2 frame) {
        synchronized (this.lock) {
            if (this.processor != null) {
                this.processor.receiveDetections(this.decoder.decode(frame));
            }
        }
    }

    public final void release() {
        synchronized (this.lock) {
            if (this.processor != null) {
                this.processor.release();
                this.processor = null;
            }
        }
        // The decoder is released after the lock is dropped, and is released even when no
        // processor was set.
        this.decoder.release();
    }
}
