/*
 * Marker interface adding nothing to SessionCallback's methods.
 */
package tabs;

import callbacks.SessionCallback;

public interface SessionListener extends SessionCallback {
}
