/*
 * Reads an int argument from a Bundle under the delegate's key and boxes it; Bundle.getInt returns
 * 0 when the key is absent.
 */
package app.bundle;

import android.os.Bundle;

public final class IntBundleValue extends BundleArgumentDelegate<Integer> {

    public final Integer readArgument(Bundle bundle, String str) {
        return Integer.valueOf(bundle.getInt(str));
    }

    public IntBundleValue(String str) {
        super(str);
    }
}
