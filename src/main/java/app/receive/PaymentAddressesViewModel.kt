package app.receive

import android.content.Context
import app.base.BasePresenter
import app.messages.TextMessage
import me.dmdev.rxpm.command

/** The payment addresses screen's model: [showMessage] tells the screen a text to show (app.asset2.TaskDispatcher kind 1). */
abstract class PaymentAddressesViewModel(val context: Context) : BasePresenter() {
    val showMessage = command<TextMessage>()
}
