/*
 * Concatenates a prefix and an int, so join("id", 7) gives "id7".
 */
package unnamed;

public final class Values {
    public static String join(String prefix, int value) {
        return prefix + value;
    }
}
