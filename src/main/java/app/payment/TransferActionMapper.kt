/*
 * One function object is dispatched to three unrelated behaviours chosen by kind. Both receiver
 * and value are cast to the types that kind expects, so a wrong pairing throws ClassCastException.
 */
package app.payment

import app.ada.AdaAddress
import assetsearch.ListPresenter
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.JalvenoFloatPriceEntity
import app.exchange.jalveno.JalvenoFullEntity
import io.reactivex.rxjava3.core.Observable
import java.math.BigInteger

// Shared function object; kind 0 estimates the fee, 1 looks up an input amount, any other
// kind refreshes the list when the observable is subscribed.
internal class TransferActionMapper(
    private val receiver: Any, private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val entity = value as JalvenoFullEntity<*>
                // amountTo must be non-null. ignoreElements drops the estimate's values, so the
                // caller sees only completion or error.
                return (receiver as WalletTransferPresenter).walletProvider.estimateFee(
                    (entity.price as JalvenoFloatPriceEntity).amountTo!!,
                    AssetType.FLOATING_RATE
                ).ignoreElements()
            }

            1 -> {
                val overflowDetail = value as AdaAddress.Transaction.Input
                // The first amount whose unit equals the receiver string wins. With no match the
                // result is zero, so amounts with units "a" and "b" looked up with "c" give
                // BigInteger.ZERO.
                return overflowDetail.amounts.find {
                    it.unit == receiver as String
                }?.quantity ?: BigInteger.ZERO
            }

            else -> {
                val triggerEvent = value as Observable<*>
                val contentRefreshConsumer =
                    ListPresenter.ContentRefreshConsumer(receiver as ListPresenter<*>)
                // The refresh runs once for each subscriber, at subscribe time, before any item
                // arrives.
                return triggerEvent.doOnSubscribe { contentRefreshConsumer.accept(Unit) }
            }
        }
    }
}
