/*
 * Reads a Parcelable argument from a Bundle under the delegate's key; Bundle.getParcelable returns
 * null when the key is absent.
 */
package app.bundle;

import android.os.Bundle;

public final class ParcelableBundleValue extends BundleArgumentDelegate<Object> {

    public final Object readArgument(Bundle bundle, String str) {
        return bundle.getParcelable(str);
    }

    public ParcelableBundleValue(String str) {
        super(str);
    }
}
