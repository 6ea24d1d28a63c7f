/*
 * Runs a swap send. It takes the wallet's first native balance, checks that the balance covers gas
 * price × gas estimate (plus the quoted amount for EVM wallets), and then hands over to
 * SendExchangeMapper. The interactor also exposes the receipt poster and the EVM gateway to the
 * send mappers and steps in this package.
 */
package swap

import app.exchange.jalveno.QuoteEntity
import app.result.EvmResult
import app.transaction.TransactionReceiptPoster
import app.transaction3.WalletDao
import app.viewmodel2.ScreenFlowFactory
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

class SendExchangeInteractor(
    private val ethCalculator: FeeCalculator,
    val postTransactionReceipt: TransactionReceiptPoster,
    val evmGateway: WalletDao,
) :
    ScreenFlowFactory() {

    /** The account's key, address and nonces come from the EVM gateway, the EVM store's one implementation. */
    val accountRepository: app.evm.data.EvmDataGateway get() = evmGateway as app.evm.data.EvmDataGateway


    override fun createFlow(data: QuoteEntity, wallet: Wallet): Single<EvmResult<*>> {
        // firstOrError fails the Single if the balance stream completes without a value. An
        // insufficient balance reaches SendExchangeMapper as an EvmFailure value, not as an Rx
        // error.
        return ethCalculator.observeNativeBalance(wallet).firstOrError()
            .flatMap(
                BalanceCheckMapper(
                    data.gasPrice,
                    data.estimateGasTotal,
                    wallet,
                    data.amount,
                )
            )
            .flatMap(
                SendExchangeMapper<Any, Any>(
                    this@SendExchangeInteractor,
                    data,
                    wallet
                )
            )
    }
}
