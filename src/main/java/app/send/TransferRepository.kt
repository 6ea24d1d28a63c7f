package app.send

import app.alerts2.Fee
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * The send screen's transfers (app.core.SwapCombiner): what they are sent with ([dependencies], an
 * app.transfer.TransferDependencies) and the transfer of [amount] from [from] to [address] (its wallet [to]) with a [comment].
 */
interface TransferRepository {
    val dependencies: Any

    fun transfer(account: Any, from: Wallet, to: Wallet, address: String, amount: BigDecimal, comment: String): Single<Any>

    /** The fees a transfer of [amount] of the asset [assetId] to [address] costs (LtcSyncLambdas kind 4 re-estimates the chosen fee). */
    fun estimateFee(assetId: String, address: String, amount: BigDecimal): Single<List<Fee>>
}
