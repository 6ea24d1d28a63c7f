package app.alert

/** An alert the send form asks its screen to show (app.exchange4.AmountSendPresenter.alertCommand). */
data class AlertRequest(val type: AlertType)

/** The alerts of the send form: SEND_ALL_ADA, sending a Cardano wallet's whole balance is not offered on this form. */
enum class AlertType { SEND_ALL_ADA }
