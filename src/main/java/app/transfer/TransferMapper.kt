/*
 * Holds a transfer's fixed details, so that an Rx step that receives only the loaded account, as
 * an untyped value, can start the send and return its Single.
 */
package app.transfer

import app.send.TransferRepository
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/** The sending account, once loaded, sends the transfer through [repository] (app.core.SwapCombiner). */
class TransferMapper(
    private val repository: TransferRepository,
    private val to: Wallet,
    private val comment: String,
    private val from: Wallet,
    private val address: String,
    private val amount: BigDecimal,
) : Function<Any, Single<Any>> {
    /**
     * The fields are passed in the repository's order: the account, then from before to, then
     * address and amount, with comment last, unlike the constructor's order.
     */
    override fun apply(account: Any): Single<Any> = repository.transfer(account, from, to, address, amount, comment)
}
