// Stand-in for Crashlytics' native (NDK) crash component (firebase-crashlytics is not served): the component that the
// deferred proxy holds once the NDK library makes it available.
package app.crash

interface NativeComponent
