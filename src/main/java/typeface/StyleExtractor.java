/*
 * The font is passed as Object, so implementations must cast it themselves.
 */
package typeface;

/** Reads a font's weight and italic flag. */
public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
