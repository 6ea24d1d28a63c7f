package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset configurations start from (app.config2.BasicConfig): UTF-8.
 */
public final class CharsetDefaults {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;

    private CharsetDefaults() {
    }
}
