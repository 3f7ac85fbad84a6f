/*
 * A Provider subtype that adds no methods of its own.
 */
package factory;

import inject.Provider;

public interface Factory extends Provider {
}
