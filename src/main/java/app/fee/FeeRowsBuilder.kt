/*
 * Turns a wallet, the currently selected fee and the list of available fees into the list of row
 * states that a fee picker displays. FeeRowsBuilder is an RxJava three-argument function, so apply
 * runs once for every combined emission. It first disables sending and posts Loading to the
 * presenter's fee error state. It then checks a custom fee against the optimal estimate and maps
 * every fee to a row whose shape depends on the fee type, the fee level and the wallet type. Last,
 * for EIP-1559 style optimal fees, it puts a header row in front. Validation messages come from
 * the presenter's resources, while row texts and status labels come from the presenter's
 * calculator.
 */
package app.fee

import io.noone.androidwallet.R
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.alerts2.Fee
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.btc.wallet.BtcPaperWallet
import app.bundle.formatAmount
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.state.FeeDetail
import app.state.FeeListState
import app.state.ScreenState
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import bnb.BnbWallet
import io.reactivex.rxjava3.functions.Function3 as TriFunction
import java.math.BigDecimal
import java.text.DecimalFormat
import level.FeeLevel
import app.pm.post
import wallet.bitcoin2.BtcWallet

/**
 * The type parameters exist only to satisfy the Function3 signature. At runtime apply treats its
 * arguments as Wallet, Fee and List<Fee> and returns its rows as Out, so the stream feeding it
 * must supply those types or the casts throw ClassCastException. All state it reads or posts to
 * goes through the presenter passed in.
 */
class FeeRowsBuilder<T1 : Any, T2 : Any, T3 : Any, Out : Any>(val state: FeePresenter) : TriFunction<T1, T2, T3, Out> {
    /**
     * The order of steps matters here. The send button is disabled and Loading is posted before
     * validation runs, so a validation error posted later replaces Loading. When no error is
     * found, the error state is left at Loading by this function.
     */
    override fun apply(w: T1, f: T2, feeItems: T3): Out {
        val wallet = w as Wallet
        val selectedFee = f as Fee
        // Because of erasure this cast checks only that the value is a List. A list holding
        // something other than Fee fails later, when an element is first used as a Fee.
        val fees = feeItems as List<Fee>

        // Nothing in this function posts true again, so every emission leaves sending disabled
        // until some other code enables it.
        state.sendEnabledState.post(false)
        val errorFlow = state.feeErrorState
        errorFlow.post(ScreenState.Loading)

        // A custom fee may not go below the optimal estimate
        if (selectedFee.level == FeeLevel.CUSTOM) {
            // The custom fee is checked only when the list holds an OPTIMAL entry. With no optimal
            // estimate, a custom fee passes without any check. If several entries are OPTIMAL,
            // firstOrNull uses the first of them.
            val optimal = fees.firstOrNull { it.level == FeeLevel.OPTIMAL }
            if (optimal != null) {
                val res = state.resources

                // Each EVM-style fee is compared with the optimal fee's price field. The cast of
                // optimal assumes it belongs to the same fee family as the selection and throws
                // ClassCastException otherwise. A value equal to Fee.UNSET skips the check.
                // Example: a legacy custom gasPrice of 20 against an optimal feeBudget of 25
                // produces the gas price message.
                val priceError = when (selectedFee) {
                    is Fee.GasFee.EvmLegacyFee.LegacyFee -> {
                        val optimalFee = optimal as Fee.GasFee.EvmLegacyFee
                        val gasPrice = selectedFee.gasPrice
                        if (gasPrice != Fee.UNSET && gasPrice < optimalFee.feeBudget) {
                            res.getString(R.string.gas_price_cannot_be_less_than_estimated)
                        } else null
                    }
                    is Fee.GasFee.EvmLegacyFee.RollupLegacyFee -> {
                        val optimalFee = optimal as Fee.GasFee.EvmLegacyFee
                        val gasPrice = selectedFee.gasPrice
                        if (gasPrice != Fee.UNSET && gasPrice < optimalFee.feeBudget) {
                            res.getString(R.string.op_gas_price_cannot_be_less_than_estimated)
                        } else null
                    }
                    is Fee.GasFee.EvmBaseFee.Eip1559Fee -> {
                        val optimalFee = optimal as Fee.GasFee.EvmBaseFee
                        val maxFee = selectedFee.maxFee
                        if (maxFee != Fee.UNSET && maxFee < optimalFee.feeBudget) {
                            res.getString(R.string.eip1559_max_fee_cannot_be_less_than_estimated)
                        } else null
                    }
                    is Fee.GasFee.EvmBaseFee.RollupEip1559Fee -> {
                        val optimalFee = optimal as Fee.GasFee.EvmBaseFee
                        val maxFee = selectedFee.maxFee
                        if (maxFee != Fee.UNSET && maxFee < optimalFee.feeBudget) {
                            res.getString(R.string.op_eip1559_max_fee_cannot_be_less_than_estimated)
                        } else null
                    }
                    is Fee.EthereumFee -> {
                        val optimalGasPrice = (optimal as Fee.EthereumFee).gasPrice
                        val gasPrice = selectedFee.gasPrice
                        if (gasPrice != Fee.UNSET && gasPrice < optimalGasPrice) {
                            res.getString(R.string.gas_price_cannot_be_less_than_estimated)
                        } else null
                    }
                    else -> null
                }

                // The limit check runs independently of the price check, so both messages can be
                // reported together. Each branch compares the selected gasLimit with the optimal
                // fee's gasLimit, and UNSET again skips the check.
                val limitError = when (selectedFee) {
                    is Fee.GasFee.EvmLegacyFee.LegacyFee -> {
                        val optimalFee = optimal as Fee.GasFee.EvmLegacyFee
                        val gasLimit = selectedFee.gasLimit
                        // The entered gas limit is compared against the optimal fee's estimated limit.
                        if (gasLimit != Fee.UNSET && gasLimit < optimalFee.gasLimit) {
                            res.getString(R.string.gas_limit_smaller_than_estimated)
                        } else null
                    }
                    is Fee.GasFee.EvmLegacyFee.RollupLegacyFee -> {
                        val optimalFee = optimal as Fee.GasFee.EvmLegacyFee
                        val gasLimit = selectedFee.gasLimit
                        if (gasLimit != Fee.UNSET && gasLimit < optimalFee.gasLimit) {
                            res.getString(R.string.op_gas_limit_smaller_than_estimated)
                        } else null
                    }
                    is Fee.GasFee.EvmBaseFee.Eip1559Fee -> {
                        val optimalFee = optimal as Fee.GasFee.EvmBaseFee
                        val gasLimit = selectedFee.gasLimit
                        if (gasLimit != Fee.UNSET && gasLimit < optimalFee.gasLimit) {
                            res.getString(R.string.gas_limit_smaller_than_estimated)
                        } else null
                    }
                    is Fee.GasFee.EvmBaseFee.RollupEip1559Fee -> {
                        val optimalFee = optimal as Fee.GasFee.EvmBaseFee
                        val gasLimit = selectedFee.gasLimit
                        if (gasLimit != Fee.UNSET && gasLimit < optimalFee.gasLimit) {
                            res.getString(R.string.op_gas_limit_smaller_than_estimated)
                        } else null
                    }
                    is Fee.EthereumFee -> {
                        val optimalGasLimit = (optimal as Fee.EthereumFee).gasLimit
                        val gasLimit = selectedFee.gasLimit
                        if (gasLimit != Fee.UNSET && gasLimit < optimalGasLimit) {
                            res.getString(R.string.gas_limit_smaller_than_estimated)
                        } else null
                    }
                    else -> null
                }

                // Content carries both messages, either of which may be null. It is posted only
                // when at least one check failed.
                if (priceError != null || limitError != null) {
                    val feeError = ScreenState.Content(priceError, limitError)
                    errorFlow.post(feeError)
                }
            }
        }

        val calculator = state.calculator
        // Build the fee list state items
        val feeStates = fees.map { fee ->
            val res = calculator.resources
            // Which branch runs depends on the type of the selected fee, not on the row's own fee.
            // Inside the Cardano branch, the amounts shown come from the selected fee, and the
            // wallet type picks the row shape. Any other wallet type throws IllegalStateException.
            val isCardano = selectedFee is Fee.CardanoFee
            if (isCardano) {
                when (wallet) {
                    is CardanoToken -> {
                        val cardanoFee = selectedFee as Fee.CardanoFee
                        // A native token send costs the fee plus the minimum ADA that must go with
                        // the token. Example: an amount of 0.17 and a minAda of 1.2 give 1.37, and
                        // a fiatPrice of 0.5 makes the fiat cost 0.685.
                        val twoTotal = cardanoFee.amount + cardanoFee.minAda
                        val fiatCost = twoTotal * cardanoFee.fiatPrice
                        val template = res.getString(R.string.ada_fee_token)
                        val value = String.format(template, twoTotal.formatTrimmed(4, 6),
                            cardanoFee.fiatSymbol, fiatCost.formatSigned(false, 7))
                        val transactionCost = String.format(
                            res.getString(R.string.transaction_cost_ada),
                            cardanoFee.amount.formatTrimmed(4, 6)
                        )
                        val network = String.format(
                            res.getString(R.string.min_ada_required_to_send_native_token),
                            cardanoFee.minAda.formatTrimmed(4, 6)
                        )
                        StatusLabelFormatter.isInputValid(fee)
                        // The summary row holds three separate texts: the total with its fiat
                        // cost, the bare transaction cost, and the minimum ADA line. The selected
                        // Cardano fee is attached to it.
                        FeeListState.SummaryState(value, transactionCost, network, cardanoFee)
                    }
                    is FixedFeeOption -> {
                        val cardanoFee = selectedFee as Fee.CardanoFee
                        // For a fixed fee option only the fee amount is priced in fiat. minAda is
                        // not added here, unlike the token branch.
                        val feeCost = cardanoFee.amount
                        val feeCostFiat = feeCost * cardanoFee.fiatPrice

                        val title = res.getString(R.string.optimal)
                        val displayText = feeCostFiat.formatSigned(false, 7) + cardanoFee.fiatShortName
                        val status = String.format(
                            res.getString(R.string.min_ada_required_to_send_native_token),
                            feeCost.formatTrimmed(4, 6)
                        )
                        // The row counts as selected when the selected Cardano fee's level matches
                        // this row's level.
                        val selected = cardanoFee.level == fee.level
                        val statusValid = StatusLabelFormatter.isInputValid(fee)
                        FeeListState.FeeRowState(title, null, displayText, status, statusValid, fee, selected)
                    }
                    else -> throw IllegalStateException()
                }
            } else {
                // Rows outside the Cardano branch are shaped by fee level. CUSTOM rows depend on
                // the wallet type, OPTIMAL rows get a detail breakdown, and every other level gets
                // a plain row with a status text chosen by fee type.
                when (fee.level) {
                    FeeLevel.CUSTOM -> {
                        val isSelected = selectedFee.level == fee.level
                        when {
                            wallet is BchWallet
                                    || wallet is XdcWallet
                                    -> {
                                val title = res.getString(R.string.custom)
                                // When the custom row is the selected one, it carries the selected
                                // fee's values rather than the list entry's, so the row reflects
                                // the current selection.
                                val f = if (isSelected) selectedFee else fee
                                StatusLabelFormatter.isInputValid(fee)
                                FeeListState.FeeRowStateAlt(title, isSelected, f)
                            }
                            wallet is BtcWallet -> {
                                val title = res.getString(R.string.custom)
                                val f = if (isSelected) selectedFee else fee
                                StatusLabelFormatter.isInputValid(fee)
                                FeeListState.FeeRowStateAlt(title, isSelected, f)
                            }

                            wallet is LtcWallet
                                    || wallet is BtcPaperWallet
                            -> {
                                val title = res.getString(R.string.custom)
                                val f = if (isSelected) selectedFee else fee
                                StatusLabelFormatter.isInputValid(fee)
                                FeeListState.FeeRowStateAlt(title, isSelected, f)
                            }

                            // BNB and EVM wallets get FeeUiStateLoaded, while the UTXO-style and
                            // XDC wallets above get FeeRowStateAlt. A CUSTOM fee on any wallet
                            // type not listed here throws IllegalStateException.
                            wallet is BnbWallet
                                    || wallet is EvmWallet
                                    || wallet is EvmErc20Token
                                    -> {
                                val title = res.getString(R.string.custom)
                                val f = if (isSelected) selectedFee else fee
                                StatusLabelFormatter.isInputValid(fee)
                                FeeListState.FeeUiStateLoaded(title, isSelected, f)
                            }
                            else -> throw IllegalStateException()
                        }
                    }
                    FeeLevel.OPTIMAL -> {
                        val title = res.getString(R.string.optimal)
                        // The status label comes from the calculator, while feeLines below supply
                        // the breakdown shown under the optimal row.
                        val status = calculator.getStatusLabel(fee)
                        val displayText = fee.displayText
                        val isSelected = selectedFee.level == fee.level
                        val statusValid = StatusLabelFormatter.isInputValid(fee)
                        // Each gas fee type lists its own label and value pairs. Fee types without
                        // gas fields get an empty breakdown.
                        val feeLines: List<FeeDetail.Line> = when (fee) {
                            is Fee.GasFee.EvmLegacyFee.LegacyFee -> {
                                // Gas values are scaled down by 10^9 before formatting. Example:
                                // 25000000000 becomes 25. Calling divide without a MathContext
                                // does not throw here, because dividing by a power of ten always
                                // gives a terminating decimal.
                                val formattedGasPrice = formatAmount(
                                    15,
                                    fee.gasPrice.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                                )
                                val formattedGasLimit =
                                    fee.gasLimit.toBigDecimal().formatTrimmed(0, 7)
                                listOf(
                                    FeeDetail.Line(
                                        res.getString(R.string.gas_price),
                                        String.format(
                                            res.getString(R.string.gas_value_unit),
                                            formattedGasPrice,
                                            fee.unit
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.gas_limit),
                                        formattedGasLimit
                                    )
                                )
                            }

                            is Fee.GasFee.EvmLegacyFee.RollupLegacyFee -> {
                                val formattedGasPrice = formatAmount(
                                    15,
                                    fee.gasPrice.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                                )
                                val formattedGasLimit =
                                    fee.gasLimit.toBigDecimal().formatTrimmed(0, 7)
                                // L1 data fee is given in wei
                                val formattedGasL1 =
                                    fee.l1DataFee.toBigDecimal().scaleByPowerOfTen(-18)
                                        .formatTrimmed(0, 7)
                                // Rollup rows list the L1 data fee first, followed by the op_
                                // labelled gas price and gas limit. Example: an l1DataFee of
                                // 2000000000000000 shows as 0.002.
                                listOf(
                                    FeeDetail.Line(
                                        res.getString(R.string.l_1_fees),
                                        String.format(
                                            res.getString(R.string.fee_value),
                                            formattedGasL1
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.op_gas_price),
                                        String.format(
                                            res.getString(R.string.gas_value_unit),
                                            formattedGasPrice,
                                            fee.unit
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.op_gas_limit),
                                        formattedGasLimit
                                    )
                                )
                            }

                            is Fee.GasFee.EvmBaseFee.Eip1559Fee -> {
                                // An EIP-1559 breakdown shows three lines: max fee and priority
                                // fee, each scaled by 10^9, and the gas limit. All of them use the
                                // fee's own unit.
                                val formattedMaxFee = formatAmount(
                                    15,
                                    fee.maxFee.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                                )
                                val formattedPriorityFee = formatAmount(
                                    15,
                                    fee.priorityFee.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                                )
                                val formattedGasLimit =
                                    fee.gasLimit.toBigDecimal().formatTrimmed(0, 7)
                                listOf(
                                    FeeDetail.Line(
                                        res.getString(R.string.max_fee),
                                        String.format(
                                            res.getString(R.string.gas_value_unit),
                                            formattedMaxFee,
                                            fee.unit
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.priority_fee),
                                        String.format(
                                            res.getString(R.string.gas_value_unit),
                                            formattedPriorityFee,
                                            fee.unit
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.gas_limit),
                                        formattedGasLimit
                                    )
                                )
                            }

                            is Fee.GasFee.EvmBaseFee.RollupEip1559Fee -> {
                                // Same as the EIP-1559 breakdown, with an L1 data fee line added
                                // in front and op_ prefixed labels.
                                val formattedMaxFee = formatAmount(
                                    15,
                                    fee.maxFee.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                                )
                                val formattedPriorityFee = formatAmount(
                                    15,
                                    fee.priorityFee.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                                )
                                val formattedGasLimit =
                                    fee.gasLimit.toBigDecimal().formatTrimmed(0, 7)
                                // L1 data fee is given in wei
                                val formattedGasL1 =
                                    fee.l1DataFee.toBigDecimal().scaleByPowerOfTen(-18)
                                        .formatTrimmed(0, 7)
                                listOf(
                                    FeeDetail.Line(
                                        res.getString(R.string.l_1_fees),
                                        String.format(
                                            res.getString(R.string.fee_value),
                                            formattedGasL1
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.op_max_fee),
                                        String.format(
                                            res.getString(R.string.gas_value_unit),
                                            formattedMaxFee,
                                            fee.unit
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.op_priority_fee),
                                        String.format(
                                            res.getString(R.string.gas_value_unit),
                                            formattedPriorityFee,
                                            fee.unit
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.op_gas_limit),
                                        formattedGasLimit
                                    )
                                )
                            }

                            is Fee.EthereumFee -> {
                                // Unlike the other gas types, EthereumFee is formatted with
                                // DecimalFormat("#.##"), which keeps at most two decimals, and
                                // uses a fixed GWEI unit instead of fee.unit. Example: 1234567890
                                // scales to 1.23456789 and shows as 1.23.
                                val formattedGasPrice =
                                    fee.gasPrice.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                                val formattedGasLimit =
                                    fee.gasLimit.toBigDecimal().formatTrimmed(0, 7)
                                listOf(
                                    FeeDetail.Line(
                                        res.getString(R.string.gas_price),
                                        String.format(
                                            res.getString(R.string.gas_value_unit),
                                            DecimalFormat("#.##").format(formattedGasPrice),
                                            "GWEI"
                                        )
                                    ),
                                    FeeDetail.Line(
                                        res.getString(R.string.gas_limit),
                                        formattedGasLimit
                                    )
                                )
                            }

                            else -> emptyList()
                        }

                        // The optimal row is the only row type that gets the detail lines, passed
                        // through the feeDetails parameter.
                        FeeListState.LoadedState(
                            title,
                            status,
                            displayText,
                            statusValid,
                            fee,
                            isSelected,
                            feeDetails = feeLines
                        )
                    }
                    else -> {
                        // This when expression has no else branch, so it must name every FeeLevel.
                        // In practice only levels other than CUSTOM and OPTIMAL reach it.
                        val title = when (fee.level) {
                            FeeLevel.FASTEST -> res.getString(R.string.fastest)
                            FeeLevel.FAST -> res.getString(R.string.fast)
                            FeeLevel.OPTIMAL -> res.getString(R.string.optimal)
                            FeeLevel.CUSTOM -> res.getString(R.string.custom)
                            FeeLevel.SLOW -> res.getString(R.string.slow)
                            FeeLevel.REGULAR -> res.getString(R.string.regular)
                        }
                        val status = calculator.getStatusLabel(fee)
                        val displayText = fee.displayText
                        // This when also has no else branch, so the listed cases must cover every
                        // Fee subtype. Bitcoin and Litecoin rows show the fee per byte. Fee types
                        // with no extra detail get an empty status text.
                        val statusText = when (fee) {
                            is Fee.UtxoFee.BitcoinFee -> when (fee.level) {
                                FeeLevel.CUSTOM -> {
                                    res.getString(R.string.send_amount_too_low)
                                }

                                else -> String.format(res.getString(R.string.fee_per_byte_sats), fee.feePerByte)
                            }

                            is Fee.UtxoFee.LitecoinFee -> when (fee.level) {
                                FeeLevel.CUSTOM -> {
                                    res.getString(R.string.send_amount_too_low)
                                }

                                else -> String.format(res.getString(R.string.fee_per_byte_sats), fee.feePerByte)
                            }

                            is Fee.CardanoFee, Fee.ZeroFee.ZERO, is Fee.RippleFee, is Fee.UtxoFee.BchFee,
                            is Fee.SolanaFee, is Fee.TronFee, is Fee.TonFee, is Fee.UtxoFee.DogeFee -> ""
                            Fee.MissedFee -> ""

                            is Fee.GasFee.EvmLegacyFee -> {
                                // Legacy gas rows show feeBudget scaled by 10^9, with toBigInteger
                                // cutting off the fraction, followed by the unit and gas limit.
                                // Example: a feeBudget of 25700000000 shows as 25.
                                String.format(
                                    res.getString(R.string.max_gas_gwei_gas_limit),
                                    fee.feeBudget.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9)).toBigInteger(),
                                    fee.unit,
                                    fee.gasLimit
                                )
                            }

                            is Fee.GasFee.EvmBaseFee -> {
                                // Base-fee rows use maxFee in place of feeBudget, with the same
                                // scaling and truncation to a whole number.
                                String.format(
                                    res.getString(R.string.max_gas_gwei_gas_limit),
                                    fee.maxFee.toBigDecimal().divide(BigDecimal.ONE.scaleByPowerOfTen(9)).toBigInteger(),
                                    fee.unit,
                                    fee.gasLimit
                                )
                            }

                            is Fee.EthereumFee -> {
                                // Here the scaled gas price keeps up to two decimals through
                                // DecimalFormat, instead of being truncated like the two gas
                                // families above.
                                val gasPrice = fee.gasPrice
                                    .toBigDecimal()
                                    .divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                                String.format(
                                    res.getString(R.string.max_gas_gwei_gas_limit),
                                    DecimalFormat("#.##").format(gasPrice),
                                    "GWEI",
                                    fee.gasLimit
                                )
                            }
                        }
                        // Selection is decided by level alone, so if two list entries share the
                        // selected level, both rows are marked selected.
                        val isSelected = selectedFee.level == fee.level
                        val statusValid = StatusLabelFormatter.isInputValid(fee)
                        FeeListState.FeeRowState(title, status, displayText, statusText, statusValid, fee, isSelected)
                    }
                }
            }
        } as MutableList<FeeListState>

        // Find the optimal fee and add header info as first item
        val optimalFee = fees.find { it.level == FeeLevel.OPTIMAL }
        // A header is added only for EIP-1559 and rollup EIP-1559 optimal fees. For any other
        // type, feeBudgetText is null and the rows are returned without a header.
        if (optimalFee != null) {
            val res = calculator.resources
            val feeBudgetText = when (optimalFee) {
                is Fee.GasFee.EvmBaseFee.Eip1559Fee -> {
                    // The header value is the optimal feeBudget scaled by 10^9 and formatted with
                    // the fee's unit, the same way as the breakdown lines.
                    formatAmount(
                        15,
                        optimalFee.feeBudget.toBigDecimal()
                            .divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                    )
                        .let { formatted ->
                            String.format(res.getString(R.string.gas_value_unit), formatted, optimalFee.unit)
                        }
                }
                is Fee.GasFee.EvmBaseFee.RollupEip1559Fee -> {
                    formatAmount(
                        15,
                        optimalFee.feeBudget.toBigDecimal()
                            .divide(BigDecimal.ONE.scaleByPowerOfTen(9))
                    )
                        .let { formatted ->
                            String.format(res.getString(R.string.gas_value_unit), formatted, optimalFee.unit)
                        }
                }
                else -> null
            }
            if (feeBudgetText != null) {
                // Rollup fees use the current_fee label, while plain EIP-1559 fees use
                // current_fee_per_vb.
                val label = if (optimalFee is Fee.GasFee.EvmBaseFee.RollupEip1559Fee) {
                    res.getString(R.string.current_fee)
                } else {
                    res.getString(R.string.current_fee_per_vb)
                }
                val headerItem = FeeListState.HeaderState(label, feeBudgetText)
                // Inserting at index 0 moves every fee row down by one. A row's position therefore
                // differs by one between a list with a header and a list without one.
                feeStates.add(0, headerItem)
            }
        }

        // This cast is unchecked because Out is erased, so nothing is verified here. A caller
        // expecting a type that the row list is not will fail where it uses the result.
        return feeStates as Out
    }
}
