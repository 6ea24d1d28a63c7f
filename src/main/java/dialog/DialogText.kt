package dialog

/** The texts of the biometric dialog (app.text.DialogTextProvider). */
data class DialogText(val title: String, val description: String, val footer: String)
