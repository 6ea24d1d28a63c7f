package app.styles;

/**
 * Attribute arrays for reading name, id and tag values from XML.
 */
public final class ViewStateAttrs {

    /**
     * android:name, android:id and android:tag.
     */
    public static final int[] STATE_ATTRS = {
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag
    };

    /**
     * android:name and android:tag.
     */
    public static final int[] STATE_ATTRS_SUBSET = {
            android.R.attr.name,
            android.R.attr.tag
    };
}
