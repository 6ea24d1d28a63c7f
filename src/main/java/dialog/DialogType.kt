package dialog

/** The biometric dialog's two kinds (app.text.DialogTextProvider): the first device, or a device after a reset. */
enum class DialogType { FIRST_DEVICE, DEVICE_AFTER_RESET }
