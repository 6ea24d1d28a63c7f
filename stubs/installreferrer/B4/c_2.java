// Stand-in for the install-referrer library's parcel helper (the library is not served by any registry): the
// marker that the proxy of app.referrer.InstallReferrerService writes before a non-null bundle.
package B4;

public final class c_2 {
    public static final int a = 1;

    private c_2() {
    }
}
