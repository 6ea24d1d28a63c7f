package app.cylevan

import fee.FeeOption
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 0 (app.wallet.litecoin.MultiplexHandler kind 1): once the selected wallet is known, the send's [receipt] becomes
 * the sent panel's content, as [TransferResultMapper] makes it.
 */
class CyleVanMapper(private val kind: Int, private val owner: SendViewModel, private val receipt: Any) :
    Function<Any, FeeOption> {
    override fun apply(wallet: Any): FeeOption = TransferResultMapper(owner, 1).apply(receipt)
}
