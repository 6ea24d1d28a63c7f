package app.biometric

/** A biometric kind the device's hardware offers (DeviceGateway.getBiometricTypes). */
enum class BiometricType {
    FINGERPRINT,
    FACE,
    IRIS
}
