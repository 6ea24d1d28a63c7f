/*
 * Reads the ScanArgs parcelable stored under the ARGS key and returns null when it is absent.
 */
package app.ui2;

import android.os.Bundle;

public final class BundleArgsKt {
    public static QrScanFragment.Factory.ScanArgs readArgs(Bundle bundle) {
        return bundle.getParcelable("ARGS", QrScanFragment.Factory.ScanArgs.class);
    }
}
