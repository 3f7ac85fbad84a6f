/*
 * Mutable width and height of a frame, both zero until set.
 */
package image;

public final class FrameMetadata {
    public int width;
    public int height;
}
