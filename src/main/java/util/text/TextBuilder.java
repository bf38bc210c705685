package util.text;

/**
 * Starts a StringBuilder for log messages: TextBuilder.of("onTick: ").append(n).toString().
 */
public class TextBuilder {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
