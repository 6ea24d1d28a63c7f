package balance

import me.dmdev.rxpm.Command

/** A balance screen's model, as the retry button's handler reaches it (app.exchange.RefreshActionHandler kind 4). */
interface BalanceViewModel {
    /** Fired when the user asks to load the balances again. */
    val retryEvent: Command<Unit>
}
