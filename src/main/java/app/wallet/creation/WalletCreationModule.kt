package app.wallet.creation

import app.text.DialogTextProvider
import dagger.internal.Factory
import javax.inject.Provider

/** The details screen's dialog texts over the stored credentials (its support e-mail), from the root graph. */
class WalletCreationModule(private val dialogTexts: Provider<DialogTextProvider>) : Factory<DialogTextProvider> {
    override fun get(): DialogTextProvider = dialogTexts.get()
}
