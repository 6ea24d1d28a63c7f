/*
 * Applies each SendModel to AmountSendPresenter's send store and screen state: every model updates
 * the balance and state and sets the SEND_ALL flag, then its subtype decides the rest. Any other
 * subtype gets only those common updates.
 */
package app.exchange4

import app.alert.AlertRequest
import app.alert.AlertType
import app.mode.SendMode
import app.model.SendModel
import app.util.AmountFormat
import app.wallet.send.ButtonLabel
import app.wallet.send.StatusMessage

class SendModelConsumer<T>(
    val sendPm: AmountSendPresenter
) : io.reactivex.rxjava3.functions.Consumer<SendModel> {

    override fun accept(model: SendModel) {
        with(sendPm) {
            sendStore.updateBalance(model.balance)
            sendStore.state.accept(model.state)
            sendStore.flags.accept(SendMode.SEND_ALL)
            // Amount clears all four labels, stores the crypto amount and writes both formatted
            // amounts into the inputs; AmountWithMessage below does the same and adds an info
            // message.
            if (model is SendModel.Amount) {
                errorLabelState.accept(ButtonLabel.Empty)
                sendStore.amount.accept(model.cryptoAmount)
                amountLabelState.accept(ButtonLabel.Empty)
                feeLabelState.accept(ButtonLabel.Empty)
                balanceLabelState.accept(ButtonLabel.Empty)
                cryptoInput.k.accept(AmountFormat.formatCrypto(model.cryptoAmount))
                fiatInput.k.accept(AmountFormat.formatFiat(model.fiatAmount))
            } else if (model is SendModel.AmountWithMessage) {
                errorLabelState.accept(ButtonLabel.Empty)
                sendStore.amount.accept(model.cryptoAmount)
                amountLabelState.accept(ButtonLabel.Empty)
                feeLabelState.accept(ButtonLabel.Empty)
                balanceLabelState.accept(ButtonLabel.Empty)
                cryptoInput.k.accept(AmountFormat.formatCrypto(model.cryptoAmount))
                fiatInput.k.accept(AmountFormat.formatFiat(model.fiatAmount))
                showMessage(StatusMessage.Info(resources.getString(2131953002)))
            } else if (model is SendModel.ErrorMessage) {
                // model.value is formatted into the error template; the inputs, the stored amount
                // and the fee and balance labels keep their previous values.
                errorLabelState.accept(ButtonLabel.Text(String.format(resources.getString(2131951911), model.value)))
                amountLabelState.accept(ButtonLabel.Empty)
            } else if (model is SendModel.Unsupported) {
                // Unsupported changes no label or input and only raises the SEND_ALL_ADA alert.
                alertCommand.accept(AlertRequest(type = AlertType.SEND_ALL_ADA))
            }
        }
    }
}
