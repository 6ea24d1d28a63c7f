/*
 * Binder interface for requesting install referrer data from the external service named by the
 * interface token, with a client proxy that marshals the call by hand. getInstallReferrer writes
 * the token, a presence flag and the request Bundle, then sends transaction code 1. It rethrows
 * any exception reported by the remote side and reads back an optional Bundle.
 */
package app.referrer;

import B4.a_2;
import B4.b_2;
import B4.c_2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public abstract class InstallReferrerStub extends b_2 implements InstallReferrerService {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static final class InstallReferrerProxy extends a_2 implements InstallReferrerService {
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int codecsFlag = c_2.a;
                // 1 marks a present Bundle, the same convention the reply is read with below,
                // where 0 means null; bundle must be non-null because the next line writes it.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    this.c.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                Bundle result = (Bundle) (reply.readInt() == 0 ? null
                        : (Parcelable) creator.createFromParcel(reply));
                reply.recycle();
                return result;
            }

            public InstallReferrerProxy(IBinder iBinder) {
                super(iBinder);
            }
        }
    }
}
