package app.init.handlers;

// Theme attribute resource ids
public final class AttributeIds {
    /**
     * Three theme attribute ids, read by position; reordering changes which attribute each index
     * means.
     */
    public static final int[] themeAttributeIds = {2130968657, 2130969715, 2130969869};
}
