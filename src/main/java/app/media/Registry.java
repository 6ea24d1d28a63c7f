/*
 * Holds one static, insertion-ordered map shared by all callers. LinkedHashMap is not
 * synchronized.
 */
package app.media;

import java.util.LinkedHashMap;

public final class Registry {
    public static final LinkedHashMap entries = new LinkedHashMap<>();
}
