/*
 * Config subtype whose only state is the complete flag; this constructor always leaves it false,
 * and toString renders it inside "BASIC [complete=" and "]" through BooleanToStringHelper.
 */
package app.config2;

import app.text.BooleanToStringHelper;
import text.CharsetDefaults;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;

public final class BasicConfig extends Config implements Serializable {
    public final boolean complete;

    @Override
    public final String toString() {
        return BooleanToStringHelper.append(new StringBuilder("BASIC [complete="), this.complete, "]");
    }

    public BasicConfig() {
        super();
        Charset charset = CharsetDefaults.defaultCharset;
        new HashMap();
        if (charset == null) {
            Charset fallback = CharsetDefaults.defaultCharset;
        }
        // The field is final, so every instance made by this constructor reports false for its
        // whole life.
        this.complete = false;
    }
}
