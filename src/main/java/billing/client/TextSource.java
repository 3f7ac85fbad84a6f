/*
 * Wraps a single immutable text string given at construction.
 */
package billing.client;

public final class TextSource {
    public final String text;

    public TextSource(String text) {
        this.text = text;
    }
}
