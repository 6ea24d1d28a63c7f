/*
 * RxJava mapper that turns the current balance alert into an updateBalanceAlert call. It keeps the
 * alert's id and totalBalance, adds the parsed amount, the wallet and the identifiers of the
 * alert's assets.
 */
package app.domain.interactors

import app.alerts2.BalanceAlert
import app.alerts2.NotificationEntity
import common.Optional
import io.reactivex.rxjava3.functions.Function

class BalanceAlertMapper(
    val holder: BalanceAlertState,
    val amount: String,
    val wallet: NotificationEntity
) : Function<Optional<BalanceAlert>, Any> {
    /**
     * Throws if the Optional is empty or if amount does not parse as a Double, for example "1,5".
     */
    override fun apply(alert: Optional<BalanceAlert>): Any {
        return holder.balanceAlertGateway.updateBalanceAlert(
            alert.value!!.alertItemEntity.id,
            amount.toDouble(),
            alert.value!!.alertItemEntity.totalBalance,
            wallet,
            alert.value!!.assets.mapTo(ArrayList()) { asset ->
                asset.identifier
            }
        )
    }

}
