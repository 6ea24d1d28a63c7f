// Stand-in for Firebase Remote Config's rollouts interop (not served by any registry): the crash reporter's
// registrar (crashlytics.CrashlyticsComponent.handle) asks it to register the rollouts subscriber once it is available.
package remoteconfig

interface RolloutsInterop {
    fun registerSubscriber()
}
