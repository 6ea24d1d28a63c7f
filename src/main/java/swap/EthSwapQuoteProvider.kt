/*
 * Computes swap results for EVM wallets. Each calculate method first takes one snapshot of the
 * wallet's native-chain balance from the fee calculator, then maps it to a result. The price and
 * quote paths differ only in which builder turns the resolved EvmWallet and amount into a result.
 * Both pass through EthWalletBalanceMapper, which reads and refills the shared walletBalance
 * holder. calculateApprove skips that mapper and prices the approve transaction's gas directly. A
 * failed balance lookup is passed on as an EvmFailure carrying the same error.
 */
package swap

import app.asset4.Asset
import app.exchange.jalveno.PriceEntity
import app.exchange.jalveno.QuoteEntity
import app.misc.Amounts
import app.viewmodel2.SwapCalculator
import app.wallet10.Wallet
import app.state.StateHolder
import price.PriceData
import repository.AssetsRepository
import result.CachedValue
import java.math.BigDecimal
import io.reactivex.rxjava3.core.Single

class EthSwapQuoteProvider(
    private val ethCalculator: FeeCalculator,
    assetPriceRepository: AssetsRepository
) : SwapCalculator(assetPriceRepository) {

    /**
     * Starts empty and is shared with EthWalletBalanceMapper. The mapper reuses its value while it
     * is valid, and otherwise hands this holder to the handler that runs after a fresh price load.
     */
    val walletBalance: StateHolder<CachedValue<PriceData>> = Amounts.createStateHolder(null)

    override fun calculateWithPrice(decimal: BigDecimal, fromWallet: Wallet, toAsset: Asset, price: PriceEntity): Single<*> {
        val swapLegBuilder = SwapLegBuilder(this, decimal, fromWallet, toAsset, price)
        // firstOrError keeps only the current balance emission, so the Single completes instead of
        // following later updates. It errors if the stream completes without emitting.
        val obs1 = ethCalculator.observeNativeBalance(fromWallet).firstOrError()
        val ethWalletBalanceMapper = EthWalletBalanceMapper<Any?, Any?>(toAsset, this, swapLegBuilder)

        return obs1.flatMap(ethWalletBalanceMapper)
    }

    override fun calculateWithQuote(
        sendInputAmount: BigDecimal,
        fromWallet: Wallet,
        toAsset: Asset,
        quote: QuoteEntity
    ): Single<*> {
        val swapQuoteBuilder = SwapQuoteBuilder(this, quote, toAsset, sendInputAmount, fromWallet)
        val obs1 = ethCalculator.observeNativeBalance(fromWallet).firstOrError()
        val ethWalletBalanceMapper = EthWalletBalanceMapper<Any?, Any?>(toAsset, this, swapQuoteBuilder)
        return obs1.flatMap(ethWalletBalanceMapper)
    }

    /** The approve transaction's fee is paid in the chain's coin, from the wallet [fromWallet]'s token lives in. */
    override fun calculateApprove(approve: app.exchange.jalveno.ApproveEntity, amount: BigDecimal, fromWallet: Wallet): Single<*> =
        ethCalculator.observeNativeBalance(fromWallet).firstOrError().map { native ->
            when (native) {
                is result.EvmResult.EvmSuccess -> {
                    // The success value is assumed to be an EvmWallet; any other type throws
                    // ClassCastException, which fails the Single.
                    val parent = native.value as app.transaction3.EvmWallet
                    val fee = FeeCalculator.calculateGasFee(parent, approve.estimateGas, approve.gasPrice)
                    result.EvmResult.EvmSuccess(app.exchange.jalveno.ApproveAmountEntity(approve, amount, fromWallet.assetId, fee, fromWallet, parent))
                }
                is result.EvmResult.EvmFailure -> result.EvmResult.EvmFailure<Any>(native.error)
            }
        }
}
