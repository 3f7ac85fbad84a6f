/*
 * Holds the URL that a launch request is made for, fixed at construction.
 */
package browser;

public final class LaunchRequest {
    public final String url;

    public LaunchRequest(String url) {
        this.url = url;
    }
}
