// Stand-in for Crashlytics' deferred native-component proxy (firebase-crashlytics is not served): it holds the native
// component once it is available (app.util6.NativeComponentListener sets it), none before.
package app.crash

import java.util.concurrent.atomic.AtomicReference

class NativeComponentProxy {
    val component = AtomicReference<NativeComponent?>(null)
}
