/*
 * Holds a font's weight and italic flag as final values.
 */
package typeface;

public final class FontEntry {
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
