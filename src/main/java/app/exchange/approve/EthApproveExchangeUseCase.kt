package app.exchange.approve

import app.exchange.jalveno.ApproveEntity
import app.exchange.flow.ExchangeUseCase
import app.transaction3.WalletDao
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import app.transfer.TransactionReceiptPoster
import result.EvmResult
import swap.FeeCalculator

class EthApproveExchangeUseCase(
    val ethCalculator: FeeCalculator,
    val postTransactionReceipt: TransactionReceiptPoster,
    val evmGateway: WalletDao
) : ExchangeUseCase() {

    /**
     * Reads the native balance once, fails early with an insufficient-balance result when it
     * cannot cover the fee, and otherwise builds and sends the approve transaction.
     */
    override fun sendApproveContractTransaction(
        approve: ApproveEntity,
        sendWallet: Wallet
    ): Single<EvmResult<*>> =
        ethCalculator.observeNativeBalance(sendWallet)
            .firstOrError()
            .flatMap(BalanceCheckMapper(approve.gasPrice, approve.estimateGas))
            .flatMap(ApproveWalletMapper(this, approve))
}
