package typeface;

/** Reads a font's weight (getCount) and italic flag (isEnabled). */
public interface StyleExtractor {
    int getCount(Object font);

    boolean isEnabled(Object font);
}
