/*
 * Marker interface for the media types that a request can carry.
 */
package media;

public interface MediaType {
}
