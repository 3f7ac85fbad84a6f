/*
 * Declares an empty marker interface with no methods.
 */
package results;

public interface ResultSink {
}
