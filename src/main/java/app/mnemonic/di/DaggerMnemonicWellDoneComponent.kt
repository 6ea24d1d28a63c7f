package app.mnemonic.di

import app.mnemonic.MnemonicWellDoneDialog
import app.mnemonic.MnemonicWellDonePm

/**
 * The "well done" dialog's component (written by hand under the name the dialog calls): it gives the
 * dialog its presentation model, which needs nothing from the app graph.
 */
class DaggerMnemonicWellDoneComponent private constructor() {

    fun inject(dialog: MnemonicWellDoneDialog) {
        dialog.mnemonicWellDonePm = MnemonicWellDonePm()
    }

    companion object {
        @JvmStatic
        fun create(): DaggerMnemonicWellDoneComponent = DaggerMnemonicWellDoneComponent()
    }
}
