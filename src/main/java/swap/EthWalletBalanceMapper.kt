/*
 * Turns a native-wallet result into a swap-result Single. On success it picks a balance source,
 * maps the balance through PriceMapper with createSwapResult and the wallet result, and subscribes
 * on the IO scheduler. On failure it returns the same error as an EvmFailure at once.
 */
package swap

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.bundle.subscribeOnIoSingle
import app.transaction3.EvmWallet
import app.viewmodel2.CachedBalanceFetcher
import app.wallet.litecoin.LitecoinActionHandler
import app.wallet.litecoin.MultiplexHandler
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import result.EvmResult
import common.Optional
import rates.ExchangeResult

class EthWalletBalanceMapper<T, R>(
    private val asset: Asset,
    private val swapQuoteProvider: EthSwapQuoteProvider,
    private val createSwapResult: (EvmWallet, BigDecimal) -> T
) : io.reactivex.rxjava3.functions.Function<EvmResult<*>, Single<*>> {

    override fun apply(ethWalletData: EvmResult<*>): Single<*> = when (ethWalletData) {
        is EvmResult.EvmSuccess -> {
            // A native ETH wallet supplies its own balance. Any other asset gets its amount from
            // the shared walletBalance holder or from fresh prices.
            val balanceSingle = if (asset.family == CoinType.ETH && asset.category == AssetCategory.WALLET) {
                Single.just(ethWalletData.data as EvmWallet)
                    .map(WalletToBalanceMapper)
            } else {
                // Either branch yields a value that is cast unchecked to Optional<ExchangeResult>
                // before ValueExtractor pulls out the amount. A different type fails at runtime.
                swapQuoteProvider.walletBalance
                    .run {
                        val assetId = asset.identifier
                        // Use the held value while it is still valid, otherwise load it from the repository
                        if (hasValue() && this.value.isValid) {
                            // Built directly from RxJava's internal operator class, this is
                            // equivalent to firstOrError().flatMap with CachedBalanceFetcher.
                            io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(
                                this.firstOrError(),
                                CachedBalanceFetcher(assetId,
                                    swapQuoteProvider,
                                    this
                                )
                            )
                        } else {
                            // Equivalent to mapping the first price emission and then running
                            // MultiplexHandler with the holder on success.
                            io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(
                                swapQuoteProvider.assetPriceRepository.observePrices().firstOrError()
                                    .map(LitecoinActionHandler(
                                        assetId,
                                        14
                                    )),
                                MultiplexHandler(
                                    this,
                                    17
                                )
                            )
                        }
                    }
                    .map { ValueExtractor.apply(it as Optional<ExchangeResult>) }
            }

            (balanceSingle as Single<BigDecimal>).map(PriceMapper(createSwapResult, ethWalletData as EvmResult<EvmWallet>))
                .subscribeOnIoSingle()
        }

        is EvmResult.EvmFailure -> Single.just(EvmResult.EvmFailure<Any>(ethWalletData.error))
    }
}
