package app.models

/**
 * What the lock screen offers for the device's biometrics (app.util.AppUtils.resolveBiometricType), in the order its
 * steps read it by position (app.main.rx.LockStateConsumer, PinInputStateCombiner): face and iris show the face key,
 * fingerprint and several kinds the fingerprint key, none no key.
 */
enum class BiometricType { FACE, FINGERPRINT, IRIS, MULTIPLE, NONE }
