/*
 * Turns one Bundle key into a display line and serves as a per-key formatter over a bundle's keys.
 * A nested Bundle value is passed to BundleStrings.formatBundle one level deeper. Any other value
 * becomes an indented "key : value" line.
 */
package app.bundle;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class BundleFormatter implements Function1<Object, CharSequence> {
    public final Bundle bundle;
    public final int depth;

    public BundleFormatter(int depth, Bundle bundle) {
        this.bundle = bundle;
        this.depth = depth;
    }

    public final CharSequence invoke(Object obj) {
        String oKey = (String) obj;
        Object value = this.bundle.get(oKey);
        int depth = this.depth;
        if (value instanceof Bundle) {
            return BundleStrings.formatBundle((Bundle) value, depth + 1);
        }
        StringBuilder sb = new StringBuilder();
        // one indent step per nesting level, plus one
        if (depth >= 0) {
            // Depth 2 runs i = 0, 1 and 2, so it appends six spaces; a negative depth skips
            // indentation entirely.
            int i = 0;
            do {
                sb.append("  ");
                if (i == depth) {
                    break;
                }
                i++;
            } while (true);
        }
        sb.append(oKey);
        sb.append(" : ");
        sb.append(value);
        return sb;
    }
}
