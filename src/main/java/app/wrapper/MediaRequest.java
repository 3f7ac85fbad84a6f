/*
 * Holds a single mutable media type chosen for a media request.
 */
package app.wrapper;

import media.MediaType;

public final class MediaRequest {
    public MediaType mediaType;
}
