// Stand-in for the install-referrer library's binder stub base (the library is not served by any registry),
// under the short name that app.referrer.InstallReferrerService.InstallReferrerStub extends.
package B4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class b_2 extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
