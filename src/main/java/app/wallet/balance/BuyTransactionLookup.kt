package app.wallet.balance

import app.buy.BuyGateway
import app.buy.model.Transaction
import common.Optional
import io.reactivex.rxjava3.core.Single

/**
 * The account's newest purchase (PopupModelMapper's, for the socket's "purchase_updated"): the
 * orders are fetched from the buy service and stored first, so it carries the status the update
 * announced; a failed fetch leaves the stored purchases as they are.
 */
fun BuyGateway.getBuyTransaction(): Single<Optional<Transaction>> =
    loadCredentialData().map { Unit }.onErrorReturnItem(Unit)
        .flatMap { observeTransactions().firstOrError() }
        .map { purchases -> Optional(purchases.maxByOrNull(Transaction::timestamp)) }
