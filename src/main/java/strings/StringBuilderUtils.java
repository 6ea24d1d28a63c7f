package strings;

/** The end of a generated toString: the last value and the closing text appended, the whole text returned. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendTwo(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
