/*
 * Produces the list of fee options for a wallet, either by reusing fees the caller already holds
 * or by querying that chain's gateway or use case and shaping the answer into Fee objects.
 * estimateFee picks a branch by the wallet's runtime type and returns a Single; a final step swaps
 * an empty result for a single Fee.MissedFee entry. The Bitcoin, paper Bitcoin, Litecoin, Dogecoin
 * and Bitcoin Cash branches pass both reused and freshly computed fees through their calculator's
 * adjustFees, while the other branches return reused fees unchanged. mapEvmFees and mapCardanoFees
 * turn raw estimations into fees, and the companion estimate forwards to estimateFee with only the
 * wallet, amount and address set.
 */
package fees

import ada.CardanoGateway
import app.bch.BchWallet as BchWalletEntity
import app.bitcoincash.fee.BchCalculateFee
import app.bitcoin.BitcoinGateway2 as BitcoinGateway
import bitcoincash.BitcoinCashGateway
import wallet.bitcoin2.BtcWallet as BitcoinWalletEntity
import wallet.bitcoin2.TokenAmount as BtcPaymentRequest
import app.wallet.sync.BtcFeeCalculator
import app.wallet.sync.FeeEstimator as WpBtcFeeCalculator
import cardano.CardanoFeeOption
import app.ada.CardanoToken as CardanoTokenWalletEntity
import app.ada.FixedFeeOption as CardanoWalletEntity
import app.fee.FeeLevel
import wallet.doge.ChainOptions as DogeWalletEntity
import dogecoin.DogeGateway
import doge.fee.DogeFeeCalculator as DogeCalculateFee
import app.alerts2.Fee
import app.wallet.error.UnsupportedWalletError
import app.transaction3.EvmErc20Token as ERC20TokenWalletEntity
import evm.EvmFeeEstimation
import app.evm.data.EvmDataGateway as EvmGateway
import app.transaction3.FeeLayer as EvmNetworkKind
import app.transaction3.FeeType as EvmTxType
import app.transaction3.EvmWallet as EvmWalletEntity
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import app.litecoin.data.LtcDataGateway as LtcGateway
import app.bitcoin.LtcWallet as LitecoinWalletEntity
import ltcfee.LtcFeeCalculator
import app.btc.wallet.BtcPaperWallet as PaperBoundBitcoinWalletEntity
import app.transaction.TransactionBase as PaymentRequest
import ripple.RippleGateway
import ripple.RippleWallet as RippleNativeCoinEntity
import rxutil.SingleZipper
import app.transaction4.SessionRepository as SolanaGateway
import app.transaction4.SolanaWallet as SolanaNativeCoinEntity
import app.transaction4.SolanaToken as SolanaTokenEntity
import app.ton2.EstimateJettonFeeUseCase
import ton.EstimateTonFeeUseCase
import app.ton2.TonToken as TonJettonEntity
import app.ton2.TonWallet as TonWalletEntity
import app.transactions2.TronWallet as Trc20NativeCoinEntity
import app.transactions2.Trc20Token as Trc20TokenEntity
import tron.data.TronDataGateway as TronGateway
import app.wallet10.Wallet
import app.wallet.balance.BandwidthFeeMapper
import app.wallet.balance.TransactionFeeCombiner
import app.wallet11.XdcWallet as XdcWalletEntity
import renlelix.domain.RenleLixGateway as XdcGateway
import java.math.BigDecimal

/**
 * Builds the fee options for a wallet, reusing already known fees when they are given.
 */
class FeeEstimator(
    val bitcoinGateway: BitcoinGateway,
    val btcFeeCalculator: BtcFeeCalculator,
    val wpBtcFeeCalculator: WpBtcFeeCalculator,
    val ltcFeeCalculator: LtcFeeCalculator,
    val dogeCalculateFee: DogeCalculateFee,
    val bchCalculateFee: BchCalculateFee,
    val cardanoGateway: CardanoGateway,
    val dogeGateway: DogeGateway,
    val bitcoinCashGateway: BitcoinCashGateway,
    val ltcGateway: LtcGateway,
    val xdcGateway: XdcGateway,
    val evmGateway: EvmGateway,
    val tronGateway: TronGateway,
    val solanaGateway: SolanaGateway,
    val rippleGateway: RippleGateway,
    val estimateTonFeeUseCase: EstimateTonFeeUseCase,
    val estimateJettonFeeUseCase: EstimateJettonFeeUseCase,
) {
    /** The Bitcoin Cash fee calculator under the name the compiled fee steps read (app.wallet.balance.FeeMapper2, FiatFeeMapper). */
    val bchFeeCalculator: BchCalculateFee get() = bchCalculateFee

    /** The Dogecoin fee calculator under the name the compiled fee steps read (app.wallet.balance.FeeTierMapper, FeeOptionMapper). */
    val dogeFeeCalculator: DogeCalculateFee get() = dogeCalculateFee

    /**
     * Maps each option one to one through cardanoFee with the same wallet, keeping the options'
     * order; an empty option list yields an empty fee list, which estimateFee then replaces with
     * Fee.MissedFee.
     */
    private fun mapCardanoFees(options: List<CardanoFeeOption>, wallet: Wallet): List<Fee.CardanoFee> =
        options.map { option ->
            cardanoFee(option, wallet)
        }

    /** The Cardano fee options of a loaded list, mapped for [wallet] as mapCardanoFees does. */
    fun mapToFees(options: List<*>, wallet: Wallet): List<Fee.CardanoFee> =
        mapCardanoFees(options.filterIsInstance<CardanoFeeOption>(), wallet)

    /**
     * Turns an EVM fee estimation into a suggested and a custom fee, shaped by the
     * transaction type and by whether the network charges an extra L1 fee.
     */
    private fun mapEvmFees(estimation: EvmFeeEstimation, wallet: Wallet): List<Fee.GasFee> {
        // The estimation's fields are read once here; which of them reach a Fee depends on the
        // network kind and transaction type chosen below.
        val baseFee = estimation.baseFee
        val gasPrice = estimation.gasPrice
        val priorityFee = estimation.priorityFee
        val gasLimit = estimation.gasLimit
        val txType = estimation.txType
        // Every branch returns exactly two entries: first the suggested fee filled with the
        // estimated values, then a FeeLevel.CUSTOM entry that carries only the fiat and network
        // data (and l1Fee on L2), leaving the gas values to its defaults.
        return when (estimation.networkKind) {
            EvmNetworkKind.L1 -> when (txType) {
                // Legacy transactions use gasPrice and gasLimit only, so baseFee and priorityFee
                // from the estimation are not used on this path.
                EvmTxType.LEGACY -> listOf(
                    Fee.GasFee.EvmLegacyFee.LegacyFee(
                        gasPrice = gasPrice,
                        gasLimit = gasLimit,
                        fiatSymbol = estimation.coin.fiatSymbol,
                        fiatPrice = estimation.coin.fiatPrice,
                        fiatShortName = estimation.coin.fiatName,
                        networkName = estimation.network,
                    ),
                    Fee.GasFee.EvmLegacyFee.LegacyFee(
                        level = FeeLevel.CUSTOM,
                        fiatSymbol = estimation.coin.fiatSymbol,
                        fiatPrice = estimation.coin.fiatPrice,
                        fiatShortName = estimation.coin.fiatName,
                        networkName = estimation.network,
                    ),
                )

                // EIP-1559 transactions ignore gasPrice; for example a base fee of 30 and a
                // priority fee of 2 give a max fee of 32 for the suggested entry.
                EvmTxType.EIP1559 -> {
                    // the max fee covers the base fee plus the priority tip
                    val maxFee = baseFee + priorityFee
                    listOf(
                        Fee.GasFee.EvmBaseFee.Eip1559Fee(
                            priorityFee = priorityFee,
                            maxFee = maxFee,
                            gasLimit = gasLimit,
                            fiatSymbol = estimation.coin.fiatSymbol,
                            fiatPrice = estimation.coin.fiatPrice,
                            fiatShortName = estimation.coin.fiatName,
                            networkName = estimation.network,
                        ),
                        Fee.GasFee.EvmBaseFee.Eip1559Fee(
                            level = FeeLevel.CUSTOM,
                            fiatSymbol = estimation.coin.fiatSymbol,
                            fiatPrice = estimation.coin.fiatPrice,
                            fiatShortName = estimation.coin.fiatName,
                            networkName = estimation.network,
                        ),
                    )
                }
            }

            // On L2 networks the extra l1Fee is put on both entries, the custom one included, so a
            // user-entered fee still carries the L1 part.
            EvmNetworkKind.L2 -> {
                val l1Fee = estimation.l1Fee
                when (txType) {
                    // Same pair as the L1 legacy case, but as RollupLegacyFee carrying l1Fee.
                    EvmTxType.LEGACY -> listOf(
                        Fee.GasFee.EvmLegacyFee.RollupLegacyFee(
                            l1Fee = l1Fee,
                            gasPrice = gasPrice,
                            gasLimit = gasLimit,
                            fiatSymbol = estimation.coin.fiatSymbol,
                            fiatPrice = estimation.coin.fiatPrice,
                            fiatShortName = estimation.coin.fiatName,
                            networkName = estimation.network,
                        ),
                        Fee.GasFee.EvmLegacyFee.RollupLegacyFee(
                            l1Fee = l1Fee,
                            level = FeeLevel.CUSTOM,
                            fiatSymbol = estimation.coin.fiatSymbol,
                            fiatPrice = estimation.coin.fiatPrice,
                            fiatShortName = estimation.coin.fiatName,
                            networkName = estimation.network,
                        ),
                    )

                    // Same max-fee sum as on L1, for example base 30 plus priority 2 gives 32, now
                    // wrapped as RollupEip1559Fee with l1Fee.
                    EvmTxType.EIP1559 -> {
                        // the max fee covers the base fee plus the priority tip
                        val maxFee = baseFee + priorityFee
                        listOf(
                            Fee.GasFee.EvmBaseFee.RollupEip1559Fee(
                                l1Fee = l1Fee,
                                priorityFee = priorityFee,
                                maxFee = maxFee,
                                gasLimit = gasLimit,
                                fiatSymbol = estimation.coin.fiatSymbol,
                                fiatPrice = estimation.coin.fiatPrice,
                                fiatShortName = estimation.coin.fiatName,
                                networkName = estimation.network,
                            ),
                            Fee.GasFee.EvmBaseFee.RollupEip1559Fee(
                                l1Fee = l1Fee,
                                level = FeeLevel.CUSTOM,
                                fiatSymbol = estimation.coin.fiatSymbol,
                                fiatPrice = estimation.coin.fiatPrice,
                                fiatShortName = estimation.coin.fiatName,
                                networkName = estimation.network,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * fees, when non-empty, skip all network calls; amount defaults to zero and is read by the
     * Bitcoin, Litecoin, Dogecoin, Bitcoin Cash and Cardano branches; paymentRequest is read only
     * by the Bitcoin branch; address is read only by the Bitcoin, EVM and ERC20 branches.
     */
    fun estimateFee(
        wallet: Wallet,
        fees: List<Fee>? = null,
        amount: BigDecimal = BigDecimal.ZERO,
        paymentRequest: PaymentRequest? = null,
        address: String? = null,
    ): Single<List<Fee>> {
        // The first matching type check wins, so the order of these branches decides the result
        // for a wallet that matches several types; a wallet matching none yields a failed Single
        // holding an UnsupportedWalletError wrapped in a Throwable.
        return when {
            // A TON wallet gets one TonFee built from the wallet's fiat data, decimals and short
            // name.
            wallet is TonWalletEntity -> {
                // Reused fees are cast eagerly while estimateFee runs, so a fee of another kind
                // throws a ClassCastException to the caller directly instead of failing the
                // returned Single.
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.TonFee })
                } else {
                    // rxSingle runs the suspend use case only when the Single is subscribed, and a
                    // thrown exception becomes the Single's error.
                    rxSingle { estimateTonFeeUseCase() }
                        .map { tonFee -> listOf(Fee.TonFee(wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, tonFee, wallet.shortName)) }
                }
            }

            // A jetton transfer is priced as the plain TON fee plus the jetton fee, in one TonFee.
            wallet is TonJettonEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.TonFee })
                } else {
                    // Single.zip subscribes to both estimates and emits only when both succeed;
                    // either failure fails the whole result. For example a TON fee of 0.01 and a
                    // jetton fee of 0.04 give a single TonFee of 0.05.
                    Single.zip(
                        rxSingle { estimateTonFeeUseCase() },
                        rxSingle { estimateJettonFeeUseCase() },
                        { tonFee, jettonFee ->
                            listOf(Fee.TonFee(wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, tonFee + jettonFee, wallet.shortName))
                        },
                    )
                }
            }

            // A TRC20 token needs the token's energy estimate, the contract-invoke estimate, the
            // account details and the bandwidth price before any fee can be built.
            wallet is Trc20TokenEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.TronFee })
                } else {
                    // The four requests run as separate Singles and TransactionFeeCombiner
                    // receives them in the order energy, invoke energy, bandwidth price, account,
                    // which differs from the zip order; its result is cast to List<Fee> without a
                    // check.
                    Single.zip(
                        rxSingle { tronGateway.getFeeEstimation(wallet) },
                        rxSingle { tronGateway.getFeeEstimationInvokeContract() },
                        rxSingle { tronGateway.getAccountDetails() },
                        rxSingle { tronGateway.getPriceOfBandwidth() },
                        { energy, invokeEnergy, account, bandwidthPrice ->
                            @Suppress("UNCHECKED_CAST")
                            (TransactionFeeCombiner(wallet).apply(energy, invokeEnergy, bandwidthPrice, account) as List<Fee>)
                        },
                    )
                }
            }

            // A native Tron transfer is priced from the bandwidth price alone, through
            // BandwidthFeeMapper.
            wallet is Trc20NativeCoinEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.TronFee })
                } else {
                    // The mapper's result is cast to List<Fee> without a check, so its element
                    // types are not verified here.
                    rxSingle { tronGateway.getPriceOfBandwidth() }
                        .map { bandwidthPrice ->
                            @Suppress("UNCHECKED_CAST") (BandwidthFeeMapper(wallet).apply(bandwidthPrice) as List<Fee>)
                        }
                }
            }

            // An SPL token fee is the network fee plus the rent exemption, combined into one
            // SolanaFee.
            wallet is SolanaTokenEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.SolanaFee })
                } else {
                    // getFees already returns a Single while getRentExemption is a suspend call
                    // wrapped by rxSingle; the two values are added, for example a fee of 0.000005
                    // and a rent exemption of 0.002 give 0.002005.
                    SingleZipper.zip(
                        solanaGateway.getFees(),
                        rxSingle { solanaGateway.getRentExemption() },
                    ) { feeInfo, rentExemption ->
                        listOf(Fee.SolanaFee(wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, wallet.shortName, feeInfo + rentExemption))
                    }
                }
            }

            // A native Solana transfer uses the network fee alone, without the rent exemption the
            // token branch adds.
            wallet is SolanaNativeCoinEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.SolanaFee })
                } else {
                    // No rxSingle is needed because getFees already returns a Single.
                    solanaGateway.getFees()
                        .map { feeInfo ->
                            listOf(Fee.SolanaFee(wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, wallet.shortName, feeInfo))
                        }
                }
            }

            // A Ripple wallet gets one RippleFee that carries both the transaction fee and the
            // base reserve from the same estimation.
            wallet is RippleNativeCoinEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.RippleFee })
                } else {
                    // txFee and reserveBaseXrp are passed as separate values; they are not summed
                    // here.
                    rxSingle { rippleGateway.getFeeEstimation() }
                        .map { fee -> listOf(Fee.RippleFee(wallet.fiatSymbol, wallet.fiatPrice, wallet.fiatName, wallet.decimals, wallet.shortName, fee.txFee, fee.reserveBaseXrp)) }
                }
            }

            // Bitcoin fees are computed from fee rates and then adjusted for the wallet, amount
            // and payment request.
            wallet is BitcoinWalletEntity -> {
                // as? gives null when paymentRequest is null or of another type, so the calculator
                // then works without a request.
                val txRequest = (paymentRequest as? BtcPaymentRequest)
                // feeQueue holds either the reused fees or the freshly calculated ones, so the
                // adjustment below applies to both the same way.
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.UtxoFee.BitcoinFee })
                    } else {
                        // The rates are fetched for the given address (which may be null),
                        // converted by toFeeRates, then turned into fees for this wallet and
                        // amount.
                        bitcoinGateway.getFeeRates(address)
                            .map { rates -> btcFeeCalculator.toFeeRates(rates) }
                            .map { rates -> btcFeeCalculator.calculateFees(rates, wallet, amount, txRequest) }
                    }
                // adjustFees runs on reused fees as well, so passed-in fees can still change with
                // the current amount and request.
                feeQueue.map { feeList -> btcFeeCalculator.adjustFees(feeList, wallet, amount, txRequest) }
            }

            // The paper wallet path uses its own calculator and reads neither amount nor
            // paymentRequest.
            wallet is PaperBoundBitcoinWalletEntity -> {
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.UtxoFee.BitcoinFee })
                    } else {
                        // Fee rates are fetched with a null address here, unlike the Bitcoin
                        // branch, which passes the caller's address.
                        bitcoinGateway.getFeeRates(null)
                            .map { wpBtcFeeCalculator.toFeeRates(it) }
                            .map { wpBtcFeeCalculator.calculateFees(it, wallet) }
                    }
                // The adjustment takes only the fee list and the wallet.
                feeQueue.map { feeList -> wpBtcFeeCalculator.adjustFees(feeList, wallet) }
            }

            // Litecoin follows the same fetch, convert, calculate, adjust pipeline as Bitcoin,
            // without an address or payment request.
            wallet is LitecoinWalletEntity -> {
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.UtxoFee.LitecoinFee })
                    } else {
                        // The gateway call is a suspend function, so rxSingle defers it until
                        // subscription.
                        rxSingle { ltcGateway.getFeeRates() }
                            .map { ltcFeeCalculator.toFeeRates(it) }
                            .map { rates -> ltcFeeCalculator.calculateFees(rates, wallet, amount) }
                    }
                // Reused and fresh Litecoin fees are both adjusted with the current amount.
                feeQueue.map { feeList -> ltcFeeCalculator.adjustFees(feeList, wallet, amount) }
            }

            // Dogecoin uses the same pipeline as Litecoin, with its own gateway and calculator.
            wallet is DogeWalletEntity -> {
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.UtxoFee.DogeFee })
                    } else {
                        // The Dogecoin rates are fetched only on subscription, then converted and
                        // calculated for this wallet and amount.
                        rxSingle { dogeGateway.getFeeRates() }
                            .map { dogeCalculateFee.toFeeRates(it) }
                            .map { rates -> dogeCalculateFee.calculateFees(rates, wallet, amount) }
                    }
                // Reused and fresh Dogecoin fees are both adjusted for the wallet and amount.
                feeQueue.map { feeList -> dogeCalculateFee.adjustFees(feeList, wallet, amount) }
            }

            // Bitcoin Cash uses the same pipeline, with its own gateway and calculator.
            wallet is BchWalletEntity -> {
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.UtxoFee.BchFee })
                    } else {
                        // The Bitcoin Cash rates are fetched on subscription, converted, then
                        // calculated for this wallet and amount.
                        rxSingle { bitcoinCashGateway.getFeeRates() }
                            .map { bchCalculateFee.toFeeRates(it) }
                            .map { rates -> bchCalculateFee.calculateFees(rates, wallet, amount) }
                    }
                // Unlike the other adjustFees calls, this one receives the amount but not the
                // wallet.
                feeQueue.map { feeList -> bchCalculateFee.adjustFees(feeList, amount) }
            }

            // A native EVM wallet's fees come from the gateway estimation shaped by mapEvmFees
            // into a suggested and a custom entry.
            wallet is EvmWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.GasFee })
                } else {
                    // The address is passed to the estimation and may be null when the caller gave
                    // none.
                    rxSingle { evmGateway.getFeeEstimation(wallet, address) }
                        .map { estimation -> mapEvmFees(estimation, wallet) }
                }
            }

            // An ERC20 token needs both the general fee estimation and a token-specific gas limit.
            wallet is ERC20TokenWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.GasFee })
                } else {
                    // Both requests must succeed; the token fees are built by the gateway's
                    // toTokenFees, not by mapEvmFees, so the suggested/custom pairing above does
                    // not apply here.
                    Single.zip(
                        rxSingle { evmGateway.getFeeEstimation(wallet, address) },
                        rxSingle { evmGateway.getTokenGasLimit(wallet) },
                        { estimation, gasLimit -> evmGateway.toTokenFees(estimation, gasLimit) },
                    )
                }
            }

            // A native Cardano wallet's options are fetched for the amount and mapped through
            // mapCardanoFees.
            wallet is CardanoWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.CardanoFee })
                } else {
                    // getFeeOptions already returns a Single, so it is used without rxSingle.
                    cardanoGateway.getFeeOptions(wallet, amount)
                        .map { options -> mapCardanoFees(options, wallet) }
                }
            }

            // Cardano token fees come back from the gateway already built, with no mapping here.
            wallet is CardanoTokenWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.CardanoFee })
                } else {
                    cardanoGateway.getTokenFees(wallet, amount)
                }
            }

            // An XDC wallet gets one EthereumFee with the fetched gas price and the fixed
            // Fee.EthereumFee.DEFAULT_GAS_LIMIT.
            wallet is XdcWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.EthereumFee })
                } else {
                    // Only the gas price comes from the network; the gas limit stays the constant
                    // whatever the amount or address.
                    rxSingle { xdcGateway.getGasPrice() }
                        .map { gasPrice -> listOf(Fee.EthereumFee(fiatSymbol = wallet.fiatSymbol, fiatPrice = wallet.fiatPrice, fiatShortName = wallet.fiatName, gasPrice = gasPrice, gasLimit = Fee.EthereumFee.DEFAULT_GAS_LIMIT)) }
                }
            }

            else -> Single.error(Throwable(UnsupportedWalletError(wallet)))
        }
            .map { it.ifEmpty { listOf(Fee.MissedFee) } }
    }

    /**
     * estimate leaves fees and paymentRequest at their defaults, so it always asks the network,
     * and the Bitcoin branch then runs without a payment request; the limit argument is ignored.
     */
    companion object {
        /**
         * [estimateFee] of [transactionBuilder] in its compiled default-arguments form (send.flow.SendFeeMapper): [wallet],
         * [available] as the amount and [destination] as the address; [limit] is the mask of the arguments left at their
         * defaults (10: the fees and the payment request).
         */
        @JvmStatic
        fun estimate(
            transactionBuilder: FeeEstimator,
            wallet: Wallet,
            destination: String?,
            available: BigDecimal,
            @Suppress("UNUSED_PARAMETER") limit: Int,
        ): Single<List<Fee>> = transactionBuilder.estimateFee(wallet, amount = available, address = destination)
    }
}
