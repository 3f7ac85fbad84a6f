/*
 * Holds one immutable label string for a request.
 */
package requests;

public final class RequestInfo {
    public final String label;

    public RequestInfo(String label) {
        this.label = label;
    }
}
