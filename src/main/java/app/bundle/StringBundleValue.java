/*
 * Reads a String argument from a Bundle under the delegate's key; Bundle.getString returns null
 * when the key is absent.
 */
package app.bundle;

import android.os.Bundle;

public final class StringBundleValue extends BundleArgumentDelegate<String> {

    public final String readArgument(Bundle bundle, String str) {
        return bundle.getString(str);
    }

    public StringBundleValue(String str) {
        super(str);
    }
}
