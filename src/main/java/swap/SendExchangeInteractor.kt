package swap

import app.exchange.jalveno.QuoteEntity
import result.EvmResult
import app.transfer.TransactionReceiptPoster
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


    /**
     * Reads the native balance, checks it covers the quote, then hands on to the send mapper.
     */
    override fun createFlow(data: QuoteEntity, wallet: Wallet): Single<EvmResult> {
        return sn.l_2(
            ethCalculator.observeNativeBalance(wallet)
        )
            .flatMap(
                BalanceCheckMapper(
                    data.gasPrice,
                    data.estimateGasTotal,
                    wallet,
                    data.amount,
                )
            )
            .flatMap(
                SendExchangeMapper(
                    this@SendExchangeInteractor,
                    data,
                    wallet
                )
            )
    }
}
