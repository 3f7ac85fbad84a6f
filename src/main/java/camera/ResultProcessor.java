/*
 * Receives the texts decoded from a frame, and is released when detection ends.
 */
package camera;

import java.util.List;

public interface ResultProcessor {
    void receiveDetections(List<String> texts);

    void release();
}
