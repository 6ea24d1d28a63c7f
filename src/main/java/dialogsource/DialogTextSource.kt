package dialogsource

import dialog.DialogText
import dialog.DialogType

/** Gives the biometric dialog its texts for a dialog kind (app.text.DialogTextProvider is the one implementation). */
interface DialogTextSource {
    suspend fun getDialogText(type: DialogType): DialogText
}
