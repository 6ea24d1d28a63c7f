package app.flows

import app.change.ChangeTxBase
import app.rx3.SendViewModel
import app.transfer.Transaction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * Kind 18: sends the form's transfer through the sending wallet's chain (ModuleRegistry.buildWalletFlow): the sent
 * transaction, or why it failed.
 */
class SendRequestMapper(private val owner: SendViewModel, private val kind: Int) :
    Function<ChangeTxBase, SingleSource<EvmResult<Transaction>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(request: ChangeTxBase): SingleSource<EvmResult<Transaction>> =
        owner.priceFeed.buildWalletFlow(request) as Single<EvmResult<Transaction>>
}
