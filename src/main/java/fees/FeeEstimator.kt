package fees

import ada.CardanoGateway
import bch.BchWalletEntity
import app.bitcoincash.fee.BchCalculateFee
import gateway.BitcoinGateway
import bitcoincash.BitcoinCashGateway
import btc.BitcoinWalletEntity
import btc.BtcPaymentRequest
import app.wallet.sync.BtcFeeCalculator
import btcfee.WpBtcFeeCalculator
import cardano.CardanoFeeOption
import cardano.CardanoTokenWalletEntity
import cardano.CardanoWalletEntity
import app.fee.FeeLevel
import doge.DogeWalletEntity
import doge.gateway.DogeGateway
import dogefee.DogeCalculateFee
import app.alerts2.Fee
import app.wallet.error.UnsupportedWalletError
import evm.ERC20TokenWalletEntity
import evm.EvmFeeEstimation
import evm.EvmGateway
import evm.EvmNetworkKind
import evm.EvmTxType
import evm.EvmWalletEntity
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import litecoin.LtcGateway
import ltc.LitecoinWalletEntity
import ltcfee.LtcFeeCalculator
import paper.PaperBoundBitcoinWalletEntity
import payment.PaymentRequest
import ripple.RippleGateway
import ripple.RippleNativeCoinEntity
import rxutil.SingleZipper
import solana.SolanaGateway
import solana.SolanaNativeCoinEntity
import solana.SolanaTokenEntity
import app.ton2.EstimateJettonFeeUseCase
import ton.EstimateTonFeeUseCase
import ton.TonJettonEntity
import ton.TonWalletEntity
import tron.Trc20NativeCoinEntity
import tron.Trc20TokenEntity
import app.transactions2.TronGateway
import app.wallet10.Wallet
import xdc.XdcWalletEntity
import renlelix.XdcGateway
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
    /**
     * Each option's fee, size, level and ttl are kept, and the wallet's ticker, rate and fiat code
     * are added for display; an empty option list maps to an empty list, which estimateFee turns
     * into MissedFee.
     */
    private fun mapCardanoFees(options: List<CardanoFeeOption>, wallet: Wallet): List<Fee.AdaFee> =
        options.map { option ->
            Fee.AdaFee(option.fee, option.txSize, option.level, wallet.ticker, wallet.rate, wallet.fiatCode, option.ttl)
        }

    /**
     * Turns an EVM fee estimation into a suggested and a custom fee, shaped by the
     * transaction type and by whether the network charges an extra L1 fee.
     */
    private fun mapEvmFees(estimation: EvmFeeEstimation, wallet: Wallet): List<Fee.EthereumFee> {
        // Each list holds a suggested fee first and a CUSTOM fee second; the CUSTOM entry carries
        // no gas values, except the L1 fee on L2 networks.
        val baseFee = estimation.baseFee
        val gasPrice = estimation.gasPrice
        val priorityFee = estimation.priorityFee
        val gasLimit = estimation.gasLimit
        val txType = estimation.txType
        return when (estimation.networkKind) {
            EvmNetworkKind.L1 -> when (txType) {
                EvmTxType.LEGACY -> listOf(
                    Fee.EthereumFee.Legacy.Standard(
                        gasPrice = gasPrice,
                        gasLimit = gasLimit,
                        ticker = wallet.ticker,
                        rate = wallet.rate,
                        fiatCode = wallet.fiatCode,
                        network = estimation.network,
                    ),
                    Fee.EthereumFee.Legacy.Standard(
                        level = FeeLevel.CUSTOM,
                        ticker = wallet.ticker,
                        rate = wallet.rate,
                        fiatCode = wallet.fiatCode,
                        network = estimation.network,
                    ),
                )

                EvmTxType.EIP1559 -> {
                    // the max fee covers the base fee plus the priority tip
                    val maxFee = baseFee + priorityFee
                    listOf(
                        Fee.EthereumFee.Eip1559.Standard(
                            priorityFee = priorityFee,
                            maxFee = maxFee,
                            gasLimit = gasLimit,
                            ticker = wallet.ticker,
                            rate = wallet.rate,
                            fiatCode = wallet.fiatCode,
                            network = estimation.network,
                        ),
                        Fee.EthereumFee.Eip1559.Standard(
                            level = FeeLevel.CUSTOM,
                            ticker = wallet.ticker,
                            rate = wallet.rate,
                            fiatCode = wallet.fiatCode,
                            network = estimation.network,
                        ),
                    )
                }
            }

            // The L2 branch builds the same two entries as L1 but with the Layer2 fee types, which
            // also take the L1 fee.
            EvmNetworkKind.L2 -> {
                // On L2 networks both the suggested and the CUSTOM fee carry the same L1 fee, so
                // it is counted even when the user sets the gas values.
                val l1Fee = estimation.l1Fee
                when (txType) {
                    EvmTxType.LEGACY -> listOf(
                        Fee.EthereumFee.Legacy.Layer2(
                            l1Fee = l1Fee,
                            gasPrice = gasPrice,
                            gasLimit = gasLimit,
                            ticker = wallet.ticker,
                            rate = wallet.rate,
                            fiatCode = wallet.fiatCode,
                            network = estimation.network,
                        ),
                        Fee.EthereumFee.Legacy.Layer2(
                            l1Fee = l1Fee,
                            level = FeeLevel.CUSTOM,
                            ticker = wallet.ticker,
                            rate = wallet.rate,
                            fiatCode = wallet.fiatCode,
                            network = estimation.network,
                        ),
                    )

                    EvmTxType.EIP1559 -> {
                        // the max fee covers the base fee plus the priority tip
                        val maxFee = baseFee + priorityFee
                        listOf(
                            Fee.EthereumFee.Eip1559.Layer2(
                                l1Fee = l1Fee,
                                priorityFee = priorityFee,
                                maxFee = maxFee,
                                gasLimit = gasLimit,
                                ticker = wallet.ticker,
                                rate = wallet.rate,
                                fiatCode = wallet.fiatCode,
                                network = estimation.network,
                            ),
                            Fee.EthereumFee.Eip1559.Layer2(
                                l1Fee = l1Fee,
                                level = FeeLevel.CUSTOM,
                                ticker = wallet.ticker,
                                rate = wallet.rate,
                                fiatCode = wallet.fiatCode,
                                network = estimation.network,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the fee options for the wallet's chain; when fees is non-empty those fees are
     * reused, and only for the Bitcoin-like wallets are they still passed through the calculator's
     * adjustFees step, with amount and the payment request.
     */
    fun estimateFee(
        wallet: Wallet,
        fees: List<Fee>? = null,
        amount: BigDecimal = BigDecimal.ZERO,
        paymentRequest: PaymentRequest? = null,
        address: String? = null,
    ): Single<List<Fee>> {
        // The branches are tested in order, so the first matching type wins; a wallet type that
        // matches none fails the Single with UnsupportedWalletError wrapped in a Throwable.
        return when {
            wallet is TonWalletEntity -> {
                // Reused fees are cast to the chain's fee type, so a list holding another kind of
                // Fee fails with ClassCastException when the Single is subscribed.
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.TonFee })
                } else {
                    rxSingle { estimateTonFeeUseCase() }
                        .map { tonFee -> listOf(Fee.TonFee(tonFee, wallet.ticker, wallet.rate, wallet.fiatCode)) }
                }
            }

            wallet is TonJettonEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.TonFee })
                } else {
                    // Both estimates must succeed; if either fails, the zipped Single fails and no
                    // TON fee is produced.
                    Single.zip(
                        rxSingle { estimateTonFeeUseCase() },
                        rxSingle { estimateJettonFeeUseCase() },
                        { tonFee, jettonFee ->
                            listOf(Fee.TonFee(tonFee, jettonFee, wallet.ticker, wallet.rate, wallet.fiatCode))
                        },
                    )
                }
            }

            wallet is Trc20TokenEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.TronFee })
                } else {
                    // All four Tron requests must succeed; one failure fails the whole estimate.
                    Single.zip(
                        rxSingle { tronGateway.getFeeEstimation(wallet) },
                        rxSingle { tronGateway.getFeeEstimationInvokeContract() },
                        rxSingle { tronGateway.getAccountDetails() },
                        rxSingle { tronGateway.getPriceOfBandwidth() },
                        { energy, invokeEnergy, account, bandwidthPrice ->
                            listOf(
                                Fee.TronFee(
                                    energy,
                                    invokeEnergy,
                                    account,
                                    bandwidthPrice,
                                    wallet.ticker,
                                    wallet.rate,
                                    wallet.fiatCode,
                                ),
                            )
                        },
                    )
                }
            }

            wallet is Trc20NativeCoinEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.TronFee })
                } else {
                    rxSingle { tronGateway.getPriceOfBandwidth() }
                        .map { bandwidthPrice ->
                            listOf(Fee.TronFee(bandwidthPrice, wallet.ticker, wallet.rate, wallet.fiatCode))
                        }
                }
            }

            wallet is SolanaTokenEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.SolanaFee })
                } else {
                    // Both the fee info and the rent exemption are needed for a token fee; a
                    // failure in either fails the result.
                    SingleZipper.zip(
                        solanaGateway.getFees(),
                        rxSingle { solanaGateway.getRentExemption() },
                    ) { feeInfo, rentExemption ->
                        listOf(Fee.SolanaFee(feeInfo, rentExemption, wallet.ticker, wallet.rate, wallet.fiatCode))
                    }
                }
            }

            wallet is SolanaNativeCoinEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.SolanaFee })
                } else {
                    solanaGateway.getFees()
                        .map { feeInfo ->
                            listOf(Fee.SolanaFee(feeInfo, wallet.ticker, wallet.rate, wallet.fiatCode))
                        }
                }
            }

            wallet is RippleNativeCoinEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.RippleFee })
                } else {
                    rxSingle { rippleGateway.getFeeEstimation() }
                        .map { fee -> listOf(Fee.RippleFee(fee, wallet.ticker, wallet.rate, wallet.fiatCode)) }
                }
            }

            wallet is BitcoinWalletEntity -> {
                // Any payment request that is not a BtcPaymentRequest becomes null here rather
                // than failing.
                val txRequest = (paymentRequest as? BtcPaymentRequest)
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.BtcLikeFee.BitcoinFee })
                    } else {
                        bitcoinGateway.getFeeRates(address)
                            .map { rates -> btcFeeCalculator.toFeeRates(rates) }
                            .map { rates -> btcFeeCalculator.calculateFees(rates, wallet, amount, txRequest) }
                    }
                // adjustFees runs on both the reused and the freshly calculated list, so a reused
                // list is recalculated against the current amount and payment request.
                feeQueue.map { feeList -> btcFeeCalculator.adjustFees(feeList, wallet, amount, txRequest) }
            }

            wallet is PaperBoundBitcoinWalletEntity -> {
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.BtcLikeFee.BitcoinFee })
                    } else {
                        // The fee rates are requested with a null address, unlike the plain
                        // Bitcoin branch, which passes the caller's address.
                        bitcoinGateway.getFeeRates(null)
                            .map { wpBtcFeeCalculator.toFeeRates(it) }
                            .map { wpBtcFeeCalculator.calculateFees(it, wallet) }
                    }
                feeQueue.map { feeList -> wpBtcFeeCalculator.adjustFees(feeList, wallet) }
            }

            wallet is LitecoinWalletEntity -> {
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.BtcLikeFee.LitecoinFee })
                    } else {
                        ltcGateway.getFeeRates()
                            .map { ltcFeeCalculator.toFeeRates(it) }
                            .map { rates -> ltcFeeCalculator.calculateFees(rates, wallet, amount) }
                    }
                feeQueue.map { feeList -> ltcFeeCalculator.adjustFees(feeList, wallet, amount) }
            }

            wallet is DogeWalletEntity -> {
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.BtcLikeFee.DogeFee })
                    } else {
                        dogeGateway.getFeeRates()
                            .map { dogeCalculateFee.toFeeRates(it) }
                            .map { rates -> dogeCalculateFee.calculateFees(rates, wallet, amount) }
                    }
                feeQueue.map { feeList -> dogeCalculateFee.adjustFees(feeList, wallet, amount) }
            }

            wallet is BchWalletEntity -> {
                val feeQueue =
                    if (!fees.isNullOrEmpty()) {
                        Single.just(fees.map { it as Fee.BtcLikeFee.BchFee })
                    } else {
                        rxSingle { bitcoinCashGateway.getFeeRates() }
                            .map { bchCalculateFee.toFeeRates(it) }
                            .map { rates -> bchCalculateFee.calculateFees(rates, wallet, amount) }
                    }
                // Unlike the other Bitcoin-like branches, the wallet is not passed to adjustFees
                // here.
                feeQueue.map { feeList -> bchCalculateFee.adjustFees(feeList, amount) }
            }

            wallet is EvmWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.EthereumFee })
                } else {
                    // The address is forwarded, so the estimation may depend on the recipient.
                    rxSingle { evmGateway.getFeeEstimation(wallet, address) }
                        .map { estimation -> mapEvmFees(estimation, wallet) }
                }
            }

            wallet is ERC20TokenWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.EthereumFee })
                } else {
                    // The token gas limit comes from a separate call and is combined with the
                    // network estimate by toTokenFees; either call failing fails the result.
                    Single.zip(
                        rxSingle { evmGateway.getFeeEstimation(wallet, address) },
                        rxSingle { evmGateway.getTokenGasLimit(wallet) },
                        { estimation, gasLimit -> evmGateway.toTokenFees(estimation, gasLimit) },
                    )
                }
            }

            wallet is CardanoWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.AdaFee })
                } else {
                    cardanoGateway.getFeeOptions()
                        .map { options -> mapCardanoFees(options, wallet) }
                }
            }

            wallet is CardanoTokenWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.AdaFee })
                } else {
                    // Only the first emission of the protocol parameters is used; if the stream
                    // completes without one, firstOrError makes the Single fail with
                    // NoSuchElementException.
                    cardanoGateway.getProtocolParameters(CardanoWalletEntity.Era.SHELLY)
                        .firstOrError()
                        .map { parameters -> parameters.feeOptions }
                        .flatMap { options -> cardanoGateway.getTokenFees(options) }
                }
            }

            wallet is XdcWalletEntity -> {
                if (!fees.isNullOrEmpty()) {
                    Single.just(fees.map { it as Fee.XdcFee })
                } else {
                    xdcGateway.getGasPrice()
                        .map { gasPrice -> listOf(Fee.XdcFee(gasPrice, wallet.ticker, wallet.rate, wallet.fiatCode)) }
                }
            }

            else -> Single.error(Throwable(UnsupportedWalletError(wallet)))
        }
            .map { it.ifEmpty { listOf(Fee.MissedFee) } }
    }
}
