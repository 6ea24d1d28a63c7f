package app.errors

import address.TxInput
import app.balance.BalanceChangesModel
import app.balance.HistoricalBalanceData as BalanceChartModel
import chart.BalancePoint as HistoricalBalanceData
import app.bitcoin.LtcTransferCriteria
import app.bundle.formatAmount
import app.bundle.isZero
import app.chart.LineChartModel as ChartEntry
import app.di11.NamePair
import app.di2.CryptoUtils
import app.fiat.FiatCurrency
import app.functional.ThrowingFunction
import app.ltc.address.Bech32Address
import app.network.LitecoinParams
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import app.sorting.EntryComparator
import app.state.ConfigState
import app.transfer.TxReceipt
import app.wallet.sync.BalanceSyncDependencies
import tx.BitcoinVarIntSerializer as InputSequence
import tx.BitcoinTxInputSerializer as ScriptSigProducer
import tx.TransactionBuilder
import tx.BitcoinTxOutputSerializer as TransactionFormatter
import tx.BitcoinScriptSigProducer as WalletTransactionHelper
import app.errors.LtcCreateTransferTransaction as CreateTransferTransaction
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

// What apply(first, second) does depends on mode; target holds that mode's input
class LtcTransferMapper(@JvmField val target: Any?, @JvmField val mode: Int) : BiFunctionStep<Any, Any, Any>, ThrowingFunction<Any, Any> {

    constructor(
        ltcTransferCriteria: LtcTransferCriteria, createTransferTransaction: CreateTransferTransaction
    ) : this(ltcTransferCriteria, 0)

    /**
     * target must be a one-argument Kotlin function here.
     */
    override fun apply(value: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any) -> Any).invoke(value)
    }

    override fun apply(first: Any, second: Any): Any {
        return when (mode) {
            0 -> {
                val changeAddress = first as String
                @Suppress("UNCHECKED_CAST")
                val inputs = second as List<TxInput>
                val criteria = target as LtcTransferCriteria

                val sendAmount = criteria.sendAmount
                // Litecoin amounts are shifted 8 places to satoshis, for example 0.5 becomes
                // 50000000.
                val amountInSat = sendAmount.scaleByPowerOfTen(8)

                val feeInSat = criteria.feeAmount.fee().amount().scaleByPowerOfTen(8)

                val chosenUtxo = mutableListOf<TxInput>()

                var collectedAmount = BigDecimal.ZERO
                // The target is send amount plus fee plus a fixed 1000 satoshis extra, so inputs
                // are gathered until the total strictly exceeds it.
                val sendCollectedAmount = amountInSat + feeInSat + BigDecimal.valueOf(1000L)

                // Inputs are taken in list order until the target is passed; if they never pass
                // it, all of them are used.
                for (input in inputs) {
                    collectedAmount += BigDecimal(input.value)

                    chosenUtxo.add(input)

                    if (collectedAmount > sendCollectedAmount) {
                        break
                    }
                }

                val builder = TransactionBuilder(
                    ScriptSigProducer(),
                    TransactionFormatter(0),
                    WalletTransactionHelper(),
                    InputSequence(0),
                    LitecoinParams.MAIN_NET
                )
                for (input in chosenUtxo) {
                    val hash = CryptoUtils.hexToBytes(input.txHash)
                    val value = input.value.toLong()
                    builder.addInput(hash, input.index, input.label, value, input.privateKey)
                }

                builder.setFee(feeInSat.toLong())
                builder.changeAddress = changeAddress
                builder.addOutput(amountInSat.toLong(), criteria.receiveAddress)

                val result = builder.build()
                // The sender address comes from the first chosen input's key, so an empty input
                // list throws here.
                val key = chosenUtxo.first().privateKey

                val from = Bech32Address.Parser.fromKey(LitecoinParams.MAIN_NET, key.publicKey).encode2()
                val zero = BigDecimal.ZERO
                val signedTx = result.toHex()
                val to = criteria.receiveAddress

                TxReceipt(from, to, "", criteria.sendAmount, zero, signedTx, criteria.wallet, null)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = first as List<HistoricalBalanceData>
                val fiat = second as FiatCurrency
                if (list.isEmpty()) {
                    return ConfigState.Empty
                }
                // An empty list or an all-zero history both give Empty, so the chart is never
                // built from only zeros.
                if (list.all { it.value.isZero() }) {
                    return ConfigState.Empty
                }
                val max = list.maxOfOrNull { it.value } ?: BigDecimal.ZERO
                val min = list.minOfOrNull { it.value } ?: BigDecimal.ZERO
                // Colour depends only on whether the last value is above the first.
                val color = if (list.first().value < list.last().value) 2130968948 else 2130968950

                val locale = Locale.ENGLISH
                val format = SimpleDateFormat("dd MMM, yyyy", locale)
                val symbols = DecimalFormatSymbols(locale)
                // English locale with a forced dot separator keeps dates and percentages
                // independent of the device locale.
                symbols.decimalSeparator = '.'

                val changes = if (list.size <= 1) {
                    BalanceChangesModel(null, null, null, "", "0%")
                } else {
                    val firstValue = list.first().value
                    val lastValue = list.last().value
                    val sign = list.first().currencySign
                    val hundred = BigDecimal.valueOf(100L)
                    val zero = BigDecimal.ZERO
                    // Change relative to the first value, in percent
                    val percent: Float = if (firstValue.signum() != 0 && lastValue.signum() != 0) {
                        // One percent of the first value kept to at least 2 decimals; for 200 to 250
                        // that is 2.00, giving ratio 125 and a change of 25%.
                        val onePercent = firstValue.divide(hundred, maxOf(2, firstValue.scale() + 2), RoundingMode.CEILING)
                        val ratio = lastValue.divide(onePercent, MathContext.DECIMAL64)
                        if (firstValue > lastValue) {
                            100 - ratio.abs().toFloat()
                        } else {
                            ratio.abs().toFloat() - 100
                        }
                    } else {
                        // If either end value is zero the change is shown as 100%.
                        100.0f
                    }
                    val difference = lastValue.subtract(firstValue)
                    if (difference < zero) {
                        val percentText = DecimalFormat("#.#'%'", symbols).format(abs(percent))
                        val changeText = String.format("%s%s", sign, difference.abs().formatAmount(false, 7))
                        BalanceChangesModel(2131231004, 2130968700, 2130968950, changeText, percentText)
                    } else if (difference > zero) {
                        val percentText = DecimalFormat("#.#'%'", symbols).format(abs(percent))
                        val changeText = String.format("%s%s", sign, difference.abs().formatAmount(false, 7))
                        BalanceChangesModel(2131230997, 2130968698, 2130968948, changeText, percentText)
                    } else {
                        BalanceChangesModel(null, null, null, "", "0%")
                    }
                }

                // Points are sorted before indexing, so each entry's index is its position in that
                // sorted order; timestamps are in seconds and turned into milliseconds for
                // formatting.
                val entries = list.sortedWith(EntryComparator(1)).mapIndexedTo(ArrayList()) { index, point ->
                    val string = (target as BalanceSyncDependencies).context.getString(2131951813)
                    val priceText = String.format(string, fiat.symbol(), point.value.formatAmount(false, 7))
                    val value = point.value.toFloat()
                    val dateText = format.format(point.timestamp * 1000L)
                    ChartEntry(value, index.toFloat(), NamePair(dateText, priceText))
                }

                ConfigState.Content(BalanceChartModel(entries, color, max, min, changes))
            }
        }
    }
}
