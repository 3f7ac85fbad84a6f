/*
 * Holds a mutable key string and value string; the int constructor ignores its argument and leaves
 * both null.
 */
package billing.client;

public final class StringPair {
    public String key;
    public String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public StringPair(int marker) {
    }
}
