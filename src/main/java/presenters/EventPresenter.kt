package presenters

import me.dmdev.rxpm.Command

/** A presenter that signals its view with a bare event (tx.WalletTransactionHelper's default Consumer kind triggers it). */
interface EventPresenter {
    val events: Command<Unit>
}
