/*
 * Holds one static, raw-typed LinkedHashMap shared process-wide, keeping insertion order.
 */
package app.registry2;

import java.util.LinkedHashMap;

public final class ProviderRegistry {

    public static final LinkedHashMap registry = new LinkedHashMap();
}
