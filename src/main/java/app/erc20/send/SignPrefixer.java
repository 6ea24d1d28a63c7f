/*
 * Groups a string-joining helper with three small callbacks: one passes the source to a callback
 * and ignores the flag, one hands a Throwable to FlowResultMapper.wrapError, and one delegates a
 * container to FirebaseSessionsRegistrar.d.
 */
package app.erc20.send;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.wallet.litecoin.FlowResultMapper;

public final class SignPrefixer implements mn.l_2, a6.e_2, s1.k_2.g_2 {
    /**
     * concat("0x", "ab") gives "0xab"; a null str throws from the StringBuilder constructor.
     */
    public static String concat(String str, String str2) {
        StringBuilder builder = new StringBuilder(str);
        builder.append(str2);
        return builder.toString();
    }

    @Override
    public final void a(s1.k_2.f_2 callback, s1.k_2 source, boolean flag) {
        callback.a(source);
    }

    @Override
    public final Object apply(Object obj) {
        Throwable exception = (Throwable) obj;
        return FlowResultMapper.wrapError(exception, "it", exception);
    }

    @Override
    public final Object c(a6.A_2 container) {
        return FirebaseSessionsRegistrar.d(container);
    }
}
