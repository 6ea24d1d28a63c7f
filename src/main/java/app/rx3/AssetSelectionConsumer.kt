package app.rx3

import feature.support.SendEmailSupportScreen
import io.reactivex.rxjava3.functions.Consumer
import support.DialogText

/** The support email the Support click asked for opens in the mail app. */
class AssetSelectionConsumer(private val owner: SendViewModel) : Consumer<DialogText> {
    override fun accept(email: DialogText) {
        owner.uiEvents.accept(SendEmailSupportScreen(email))
    }
}
