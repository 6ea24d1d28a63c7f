package topupui

import io.reactivex.rxjava3.functions.Consumer
import topup.TopUpModel

/** The top-up screen's model, as the option click handler reaches it (app.exchange.LoginActionHandler kind 4). */
interface TopUpViewModel {
    /** The options clicked, in order. */
    val topUpClicks: Consumer<TopUpModel>

    /** The option picked (a state holder the handler posts to). */
    val selectedTopUp: Any

    /** The picked option's label (a state holder the handler posts to). */
    val selectedTopUpText: Any

    /** The label shown for [model]; [active] for the option the button acts on. */
    fun buildSelectionText(model: TopUpModel, active: Boolean): String
}
