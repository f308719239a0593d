package app.lan.sync;

/**
 * Text of a bound value; null gives an empty text.
 */
public final class TextFormatter {

    public static CharSequence format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
