package app.storage;

import java.util.Map;

/**
 * A named descriptor carrying a map of extra values.
 */
public interface Descriptor {
    String getName();

    Map<String, Object> getExtras();

    /** The User-Agent that the backend client sends (AuthHeaderInterceptor). */
    String getUserAgent();
}
