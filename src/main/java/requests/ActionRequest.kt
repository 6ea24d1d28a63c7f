package requests

import actions2.ActionType
import app.alerts.model.ExchangeTransactionItem
import app.support.SupportLink
import app.ui.txdetails.JalvenoTxDetailsPm
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A tapped row of an exchange's details (kind 2, JalvenoTxDetailsPm): the exchange's rows ask for
 * its support, so the request loads the screen's support link for [action]'s exchange.
 */
class ActionRequest(
    private val kind: Int,
    private val action: ActionType,
    private val pm: JalvenoTxDetailsPm,
) : Function<ExchangeTransactionItem, Single<SupportLink>> {

    override fun apply(transaction: ExchangeTransactionItem): Single<SupportLink> = when (kind) {
        2 -> pm.getSupportLink()
        else -> throw IllegalArgumentException("no request of kind $kind")
    }
}
