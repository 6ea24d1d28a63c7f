/*
 * Adapts coroutine steps into RxJava types through an Rx Function: mode 2 turns an
 * EthereumTxReceipt into a Single, and any other mode turns a TxAddressSet into a Completable.
 * owner and extra are cast inside the coroutine blocks, so those casts run only when the returned
 * Rx type is subscribed.
 */
package app.di2

import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TxAddressSet
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import app.wallet.sync.SyncBtcWalletUseCase as CompletableHolder
import app.wallet.sync.SyncAddressesCoroutine
import app.transaction3.Eth20TransferCriteriaEntity
import app.transaction3.EthereumTxReceipt
import evm.transfer.Eth20CreateTransferTransaction
import evm.transfer.Eth20TransferLoadStep
import evm.transfer.TransactionHashMapper

class RxBridge(
    val mode: Int,
    val owner: Any?,
    val extra: Any?,
) : Function<Any, Any> {

    /**
     * Keeps appComponent as owner and does not store mainComponent.
     */
    constructor(
        appComponent: AppComponent,
        mainComponent: MainComponent,
        extra: Any?,
        mode: Int,
    ) : this(mode, appComponent, extra)

    override fun apply(value: Any): Any =
        when (mode) {
            2 -> {
                val receipt = value as EthereumTxReceipt
                rxSingle {
                    Eth20TransferLoadStep(
                        owner as Eth20CreateTransferTransaction,
                        receipt,
                        extra as Eth20TransferCriteriaEntity
                    )()
                }.map(TransactionHashMapper(receipt))
            }

            else -> {
                val addressSet = value as TxAddressSet
                // run gets the rxCompletable scope. The Completable completes when run returns and
                // errors if it throws.
                rxCompletable {
                    SyncAddressesCoroutine(
                        owner as CompletableHolder,
                        addressSet,
                        extra as BtcWallet
                    ).run(this)
                }
            }
        }
}
