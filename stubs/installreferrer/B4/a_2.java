// Stand-in for the install-referrer library's binder proxy base (Google's install-referrer library is not
// served by any registry), under the short name the app's copy of its service interface
// (app.referrer.InstallReferrerService) extends: it holds the remote binder that the proxy calls.
package B4;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    protected final IBinder c;

    public a_2(IBinder iBinder) {
        this.c = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return c;
    }
}
