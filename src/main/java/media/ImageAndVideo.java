/*
 * A MediaType with one shared instance and no state.
 */
package media;

public final class ImageAndVideo implements MediaType {
    public static final ImageAndVideo INSTANCE = new ImageAndVideo();
}
