/*
 * Android ContextWrapper subclass that adds nothing, so every call is forwarded to the wrapped
 * context.
 */
package app.base4;

import android.content.Context;

public final class ContextWrapper extends android.content.ContextWrapper {
    public ContextWrapper(Context context) {
        super(context);
    }
}
