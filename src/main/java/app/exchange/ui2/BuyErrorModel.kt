package app.exchange.ui2

/**
 * Buy error view model, which contains all data necessary to display the error UI view when offer loading fails.
 *
 * @param isShow Whether the error view should be shown or not.
 * @param textError Error text.
 * @param refreshText Refresh button text.
 * @param refreshType Enum describing what action should be performed on button press.
 */
data class BuyErrorModel(val isShow: Boolean = false,
                         val textError: String = "",
                         val refreshText: String = "",
                         @JvmField val refreshType: OfferAction = OfferAction.BUY_DATA)
