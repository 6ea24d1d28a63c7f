package app.alerts2

import app.fee.FeeLevel
import app.fee4.CalculationResult
import app.fee4.DefaultAmountFee
import app.fee4.FeeAmount
import app.wallet10.CalculateStatus
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * A network fee offered for a send, one subtype per kind of chain. [estimate] is what it costs in the
 * chain's coin, [displayText] that cost in fiat. Gas values are in wei; [UNSET] marks a value the user
 * has not entered (yet) in a custom fee.
 */
sealed class Fee(
    /** Sign of the fiat currency (set after creation by app.wallet.balance.EvmFeeMapper). */
    var fiatSymbol: String,
    /** Price of one coin in fiat (zero when unknown). */
    var fiatPrice: BigDecimal,
    /** Fiat currency shown after the fiat cost. */
    protected open val fiatLabel: String,
) {
    abstract val level: FeeLevel

    /** The fee levels under the names the swap's fee line (app.exchange.status.StatusMessageTask) reads them by. */
    object Level {
        @JvmField val LOWEST = FeeLevel.SLOW
        @JvmField val LOW = FeeLevel.REGULAR
        @JvmField val MEDIUM = FeeLevel.OPTIMAL
        @JvmField val HIGH = FeeLevel.FAST
        @JvmField val HIGHEST = FeeLevel.FASTEST
    }

    /** The cost in the chain's coin. */
    abstract val estimate: CalculationResult<FeeAmount>

    /** The same as [estimate]. */
    val cost: CalculationResult<FeeAmount>
        get() = estimate

    /** The same as [estimate], under the name the replacement sheet's model (app.cylevan.SendViewModel) reads. */
    val result: CalculationResult<FeeAmount>
        get() = estimate

    /** The same as [estimate]: the calculation status the Cardano total row's text colour follows (app.fee.TextColorBinder). */
    val status: CalculationResult<FeeAmount>
        get() = estimate

    /** The cost in the chain's coin, zero while it is not known (the send screen's fee amount, AmountSendPresenter). */
    fun amount(): BigDecimal = when (val result = estimate) {
        is CalculationResult.Pending, is CalculationResult.Unavailable -> BigDecimal.ZERO
        else -> result.value.amount
    }

    /** The fiat cost, e.g. "0.42 USD"; empty while the cost is not known. */
    open val displayText: String
        get() = when (val result = estimate) {
            is CalculationResult.Pending, is CalculationResult.Unavailable -> ""
            else -> result.value.amount.multiply(fiatPrice).setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + fiatLabel
        }

    /**
     * The whole cost in the chain's coin, as the custom EVM fee row's total line shows it after an edit
     * (app.fee.GasPriceChangeHandler and its max/priority fee twins); empty while the cost is not known.
     */
    fun formatTotal(): String = when (val result = estimate) {
        is CalculationResult.Pending, is CalculationResult.Unavailable -> ""
        else -> result.value.amount.stripTrailingZeros().toPlainString()
    }

    /** Cardano: [amount] is the network fee, [minAda] the ADA that travels with a native token. */
    class CardanoFee(
        var amount: BigDecimal,
        val feePerByte: BigInteger,
        var minAda: BigDecimal,
        val baseFee: BigInteger,
        override val level: FeeLevel,
        val maxSize: BigInteger,
        fiatSymbol: String,
        fiatPrice: BigDecimal,
        val fiatShortName: String,
    ) : Fee(fiatSymbol, fiatPrice, fiatShortName) {
        override val estimate: CalculationResult<FeeAmount>
            get() = CalculationResult.Success(DefaultAmountFee(amount))

        /** The least the send pays: the network fee of this row (app.wallet.sync.AdaSendTransactionFunction's fee policy). */
        val minFee: BigDecimal get() = amount
    }

    /**
     * Tron: energy (for token contracts) and bandwidth, in sun. [totalFee] is what the transaction may
     * burn at most (its fee limit).
     */
    class TronFee(
        fiatSymbol: String,
        fiatPrice: BigDecimal,
        val fiatName: String,
        val decimals: Int,
        val shortName: String,
        val energyPrice: BigInteger?,
        val energyLimit: BigInteger?,
        val bandwidthPrice: BigInteger,
        val txSize: BigInteger,
    ) : Fee(fiatSymbol, fiatPrice, fiatName) {
        /** The coin that pays the fee, as the swap's fee line names it. */
        val parentWalletShortName: String get() = shortName

        override val level: FeeLevel
            get() = FeeLevel.OPTIMAL

        val totalFee: Long
            get() = ((energyPrice ?: BigInteger.ZERO) * (energyLimit ?: BigInteger.ZERO) + bandwidthPrice * txSize).toLong()

        override val estimate: CalculationResult<FeeAmount>
            get() = CalculationResult.Success(DefaultAmountFee(BigDecimal.valueOf(totalFee).movePointLeft(decimals)))

        /** The same fee for a transaction of [size] bytes. */
        fun withTxSize(size: BigInteger): TronFee =
            TronFee(fiatSymbol, fiatPrice, fiatName, decimals, shortName, energyPrice, energyLimit, bandwidthPrice, size)

        companion object {
            /** Bytes the fee-limit field adds to a token transfer. */
            @JvmField
            val DEFAULT_FEE_FIELD_SIZE: BigInteger = BigInteger.valueOf(5)

            /** Bytes the amount field adds to a plain transfer. */
            @JvmField
            val DEFAULT_AMOUNT_FIELD_SIZE: BigInteger = BigInteger.valueOf(6)
        }
    }

    /** XRP: [feeAmount] in drops; [minXrp] the account reserve that must stay, in drops. */
    class RippleFee(
        fiatSymbol: String,
        fiatPrice: BigDecimal,
        val fiatName: String,
        val decimals: Int,
        val shortName: String,
        val feeAmount: BigInteger,
        val minXrp: BigInteger,
        override val level: FeeLevel = FeeLevel.OPTIMAL,
    ) : Fee(fiatSymbol, fiatPrice, fiatName) {
        /** The coin that pays the fee, as the swap's fee line names it. */
        val parentWalletShortName: String get() = shortName

        override val estimate: CalculationResult<FeeAmount>
            get() = CalculationResult.Success(DefaultAmountFee(BigDecimal(feeAmount).movePointLeft(decimals)))
    }

    /** TON: [amount] is the estimated fee in TON. */
    class TonFee(
        fiatSymbol: String,
        fiatPrice: BigDecimal,
        val fiatName: String,
        val decimals: Int,
        val amount: BigDecimal,
        val shortName: String,
        override val level: FeeLevel = FeeLevel.OPTIMAL,
    ) : Fee(fiatSymbol, fiatPrice, fiatName) {
        /** The coin that pays the fee, as the swap's fee line names it. */
        val parentWalletShortName: String get() = shortName

        override val estimate: CalculationResult<FeeAmount>
            get() = CalculationResult.Success(DefaultAmountFee(amount))
    }

    /** Solana: [feeAmount] in lamports per transfer. */
    class SolanaFee(
        fiatSymbol: String,
        fiatPrice: BigDecimal,
        val fiatName: String,
        val decimals: Int,
        val shortName: String,
        val feeAmount: BigInteger,
        override val level: FeeLevel = FeeLevel.OPTIMAL,
    ) : Fee(fiatSymbol, fiatPrice, fiatName) {
        /** The coin that pays the fee, as the swap's fee line names it. */
        val parentWalletShortName: String get() = shortName

        override val estimate: CalculationResult<FeeAmount>
            get() = CalculationResult.Success(DefaultAmountFee(BigDecimal(feeAmount).movePointLeft(decimals)))
    }

    /** No fee at all. */
    sealed class ZeroFee : Fee("", BigDecimal.ZERO, "") {
        override val level: FeeLevel
            get() = FeeLevel.OPTIMAL
        override open val estimate: CalculationResult<FeeAmount>
            get() = CalculationResult.Success(DefaultAmountFee())

        object ZERO : ZeroFee()
    }

    /** No fee could be had for the wallet (its chain offered none): the cost is not known. */
    object MissedFee : ZeroFee() {
        override val estimate: CalculationResult<FeeAmount>
            get() = CalculationResult.Unavailable
    }

    /**
     * Bitcoin-like chains: [feePerByte] in satoshi per byte (-1 while a custom value is not entered);
     * [calculateStatus] is the fee the transaction comes to at that rate, in satoshi.
     */
    sealed class UtxoFee(
        val feePerByte: Int,
        override val level: FeeLevel,
        var calculateStatus: CalculateStatus,
        fiatSymbol: String,
        val fiatShortName: String,
        fiatPrice: BigDecimal,
    ) : Fee(fiatSymbol, fiatPrice, fiatShortName) {
        /** The fee rate ([feePerByte]), under the name the LTC/DOGE fee steps (app.wallet.balance.FeeLevelMapper, FeeTierMapper) read it by. */
        val inputCount: Int get() = feePerByte

        override val estimate: CalculationResult<FeeAmount>
            get() {
                val amount = DefaultAmountFee(BigDecimal(calculateStatus.amount).scaleByPowerOfTen(-8))
                return when (calculateStatus) {
                    is CalculateStatus.CalculateStatusSuccess -> CalculationResult.Success(amount)
                    is CalculateStatus.CalculateStatusFailure -> CalculationResult.Failure(amount)
                }
            }

        class BitcoinFee(
            feePerByte: Int,
            feeLevel: FeeLevel,
            status: CalculateStatus,
            fiatSymbol: String,
            fiatName: String,
            fiatPrice: BigDecimal,
        ) : UtxoFee(feePerByte, feeLevel, status, fiatSymbol, fiatName, fiatPrice) {
            companion object {
                /** The same fee with the transaction cost worked out again. */
                @JvmStatic
                fun withStatus(fee: BitcoinFee, status: CalculateStatus): BitcoinFee =
                    BitcoinFee(fee.feePerByte, fee.level, status, fee.fiatSymbol, fee.fiatShortName, fee.fiatPrice)
            }
        }

        class BchFee(
            feePerByte: Int,
            feeLevel: FeeLevel,
            status: CalculateStatus,
            fiatSymbol: String,
            fiatName: String,
            fiatPrice: BigDecimal,
        ) : UtxoFee(feePerByte, feeLevel, status, fiatSymbol, fiatName, fiatPrice)

        class LitecoinFee(
            feePerByte: Int,
            feeLevel: FeeLevel,
            status: CalculateStatus,
            fiatSymbol: String,
            fiatName: String,
            fiatPrice: BigDecimal,
        ) : UtxoFee(feePerByte, feeLevel, status, fiatSymbol, fiatName, fiatPrice)

        class DogeFee(
            feePerByte: Int,
            feeLevel: FeeLevel,
            status: CalculateStatus,
            fiatSymbol: String,
            fiatName: String,
            fiatPrice: BigDecimal,
        ) : UtxoFee(feePerByte, feeLevel, status, fiatSymbol, fiatName, fiatPrice) {
            /** The fee at an offered rate given as a Long (app.wallet.balance.FeeOptionMapper builds it so). */
            constructor(feePerByte: Long, feeLevel: FeeLevel, status: CalculateStatus, fiatSymbol: String, fiatName: String, fiatPrice: BigDecimal) :
                this(feePerByte.toInt(), feeLevel, status, fiatSymbol, fiatName, fiatPrice)
        }
    }

    /**
     * EVM gas fees: [gasLimit] units of gas at the price each subtype sets, on the network
     * [networkName]; the Rollup kinds add the [l1Fee] the rollup pays on layer 1 (wei).
     */
    sealed class GasFee(
        override val level: FeeLevel,
        fiatSymbol: String,
        fiatPrice: BigDecimal,
        val fiatShortName: String,
        var gasLimit: BigInteger,
        val networkName: String,
    ) : Fee(fiatSymbol, fiatPrice, fiatShortName) {
        /** Unit the gas prices are shown in. */
        val unit: String
            get() = "Gwei"

        fun currentGasLimit(): BigInteger = gasLimit

        /** Highest price per gas unit this fee pays (wei): the gas price, or the max fee under EIP-1559. */
        abstract val feeBudget: BigInteger

        protected open val layerOneFee: BigInteger
            get() = BigInteger.ZERO

        /** The L1 data fee of a rollup (wei), as the fee screen's rows show it. */
        val l1DataFee: BigInteger
            get() = layerOneFee

        override val estimate: CalculationResult<FeeAmount>
            get() = if (feeBudget == UNSET || gasLimit == UNSET) {
                CalculationResult.Pending
            } else {
                CalculationResult.Success(DefaultAmountFee(BigDecimal(feeBudget * gasLimit + layerOneFee).scaleByPowerOfTen(-18)))
            }

        /** Legacy (pre EIP-1559) pricing: one [gasPrice] per gas unit. */
        sealed class EvmLegacyFee(
            var gasPrice: BigInteger,
            gasLimit: BigInteger,
            level: FeeLevel,
            fiatSymbol: String,
            fiatPrice: BigDecimal,
            fiatShortName: String,
            networkName: String,
        ) : GasFee(level, fiatSymbol, fiatPrice, fiatShortName, gasLimit, networkName) {
            override val feeBudget: BigInteger
                get() = gasPrice

            fun gasPriceText(): String = gweiText(gasPrice)

            fun updateGasPrice(gwei: BigDecimal) {
                gasPrice = fromGwei(gwei)
            }

            class LegacyFee(
                gasPrice: BigInteger = UNSET,
                gasLimit: BigInteger = UNSET,
                level: FeeLevel = FeeLevel.OPTIMAL,
                fiatSymbol: String,
                fiatPrice: BigDecimal,
                fiatShortName: String,
                networkName: String,
            ) : EvmLegacyFee(gasPrice, gasLimit, level, fiatSymbol, fiatPrice, fiatShortName, networkName)

            class RollupLegacyFee(
                val l1Fee: BigInteger,
                gasPrice: BigInteger = UNSET,
                gasLimit: BigInteger = UNSET,
                level: FeeLevel = FeeLevel.OPTIMAL,
                fiatSymbol: String,
                fiatPrice: BigDecimal,
                fiatShortName: String,
                networkName: String,
            ) : EvmLegacyFee(gasPrice, gasLimit, level, fiatSymbol, fiatPrice, fiatShortName, networkName) {
                override val layerOneFee: BigInteger
                    get() = l1Fee
            }
        }

        /** EIP-1559 pricing: at most [maxFee] per gas unit, of which [priorityFee] goes to the validator. */
        sealed class EvmBaseFee(
            var maxFee: BigInteger,
            var priorityFee: BigInteger,
            gasLimit: BigInteger,
            level: FeeLevel,
            fiatSymbol: String,
            fiatPrice: BigDecimal,
            fiatShortName: String,
            networkName: String,
        ) : GasFee(level, fiatSymbol, fiatPrice, fiatShortName, gasLimit, networkName) {
            override val feeBudget: BigInteger
                get() = maxFee

            fun maxFeeText(): String = gweiText(maxFee)

            // The fees under the names the ERC-20 send step (app.erc20.send.Erc20SendFunction) reads.
            val maxPriorityFeePerGas: BigInteger get() = priorityFee
            val maxFeePerGas: BigInteger get() = maxFee

            /** The base fee the cap allows for: the max fee less the tip. */
            val baseFee: BigInteger get() = maxFee - priorityFee

            fun priorityFeeText(): String = gweiText(priorityFee)

            fun updateMaxFee(gwei: BigDecimal) {
                maxFee = fromGwei(gwei)
            }

            fun updatePriorityFee(gwei: BigDecimal) {
                priorityFee = fromGwei(gwei)
            }

            class Eip1559Fee(
                maxFee: BigInteger = UNSET,
                priorityFee: BigInteger = UNSET,
                gasLimit: BigInteger = UNSET,
                level: FeeLevel = FeeLevel.OPTIMAL,
                fiatSymbol: String,
                fiatPrice: BigDecimal,
                fiatShortName: String,
                networkName: String,
            ) : EvmBaseFee(maxFee, priorityFee, gasLimit, level, fiatSymbol, fiatPrice, fiatShortName, networkName)

            class RollupEip1559Fee(
                val l1Fee: BigInteger,
                maxFee: BigInteger = UNSET,
                priorityFee: BigInteger = UNSET,
                gasLimit: BigInteger = UNSET,
                level: FeeLevel = FeeLevel.OPTIMAL,
                fiatSymbol: String,
                fiatPrice: BigDecimal,
                fiatShortName: String,
                networkName: String,
            ) : EvmBaseFee(maxFee, priorityFee, gasLimit, level, fiatSymbol, fiatPrice, fiatShortName, networkName) {
                override val layerOneFee: BigInteger
                    get() = l1Fee
            }
        }
    }

    /** A plain gas fee with one [gasPrice] (XDC and other legacy EVM chains), in wei. */
    class EthereumFee(
        override val level: FeeLevel = FeeLevel.OPTIMAL,
        fiatSymbol: String = "",
        fiatPrice: BigDecimal = BigDecimal.ZERO,
        var fiatShortName: String = "",
        var gasPrice: BigInteger,
        val gasLimit: BigInteger,
    ) : Fee(fiatSymbol, fiatPrice, fiatShortName) {
        /**
         * The constructor in its compiled default-arguments form (app.wallet.balance.EvmFeeMapper): [defaults] is the
         * mask of the arguments left at their defaults (15: the level and the three fiat fields, which the mapper sets
         * afterwards).
         */
        constructor(@Suppress("UNUSED_PARAMETER") defaults: Int, gasPrice: BigInteger, gasLimit: BigInteger) :
            this(gasPrice = gasPrice, gasLimit = gasLimit)

        override val fiatLabel: String
            get() = fiatShortName

        override val estimate: CalculationResult<FeeAmount>
            get() = if (gasPrice == UNSET || gasLimit == UNSET) {
                CalculationResult.Pending
            } else {
                CalculationResult.Success(DefaultAmountFee(BigDecimal(gasPrice * gasLimit).scaleByPowerOfTen(-18)))
            }

        companion object {
            /** Gas a plain coin transfer uses. */
            @JvmField
            val DEFAULT_GAS_LIMIT: BigInteger = BigInteger.valueOf(21000)
        }
    }

    companion object {
        /** A value the user has not entered. */
        @JvmField
        val UNSET: BigInteger = BigInteger.valueOf(-1)

        /** [UNSET] under the name the fee screens' handlers read. */
        @JvmField
        val EMPTY_AMOUNT: BigInteger = UNSET

        private fun gweiText(wei: BigInteger): String =
            if (wei == UNSET) "" else BigDecimal(wei).scaleByPowerOfTen(-9).stripTrailingZeros().toPlainString()

        private fun fromGwei(gwei: BigDecimal): BigInteger = gwei.scaleByPowerOfTen(9).toBigInteger()
    }
}
