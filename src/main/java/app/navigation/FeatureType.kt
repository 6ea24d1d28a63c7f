package app.navigation

/** The system settings screen a [FeatureAction] opens: the app's permission settings for the camera, the microphone or both. */
enum class FeatureType {
    OPEN_SETTINGS_PERMISSION,
    OPEN_MIC_SETTINGS_PERMISSION,
    OPEN_CAMERA_AND_MIC_SETTINGS_PERMISSION,
}
