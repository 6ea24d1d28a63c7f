/*
 * Reads a boolean argument from a Bundle under the delegate's key; Bundle.getBoolean returns false
 * when the key is absent.
 */
package app.bundle;

import android.os.Bundle;

public final class BooleanBundleValue extends BundleArgumentDelegate<Boolean> {

    public final Boolean readArgument(Bundle bundle, String str) {
        return bundle.getBoolean(str);
    }

    public BooleanBundleValue(String str) {
        super(str);
    }
}
