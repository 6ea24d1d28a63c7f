/*
 * Class with no members. Its static initializer only constructs a GmsLogger tagged ModelFileHelper
 * and then drops it.
 */
package app.ml.feature;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

@KeepForSdk
public final class ModelFileHelper {
    static {
        new GmsLogger("ModelFileHelper", "");
    }

}
