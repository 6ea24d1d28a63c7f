package app.state

import app.alerts2.Fee
import app.fee4.CalculationResult

/**
 * The rows of the fee screen, as app.fee.FeeRowsBuilder builds them from the wallet, the selected fee
 * and the offered fees. [selected] marks the row of the fee in use; a custom row (FeeRowStateAlt for
 * UTXO/XDC wallets, FeeUiStateLoaded for EVM wallets) takes typed values only while it is selected.
 */
sealed class FeeListState {

    /** A fee row the user picks from (app.fee.ClickForwarder, app.fee.FeeSupplyDelegate): clicks wait while it loads. */
    interface FeeItem {
        val isLoading: Boolean
    }

    /** The network's current fee above the rows (EIP-1559 and rollup budgets). */
    data class HeaderState(@JvmField val label: String, @JvmField val feeBudgetText: String) : FeeListState() {
        /** The label and the budget text as the title row's merged binder reads them (app.fee.ActionHandler kind 0). */
        val title get() = label
        val subtitle get() = feeBudgetText
    }

    /** Cardano native-token send: the whole cost, the network fee and the ADA that travels with the token. */
    data class SummaryState(
        @JvmField val value: String,
        @JvmField val transactionCost: String,
        @JvmField val network: String,
        @JvmField val cardanoFee: Fee.CardanoFee,
    ) : FeeListState()

    /**
     * A preset level: [status] its speed label (UTXO levels, else null), [displayText] the fiat cost,
     * [statusText] the chain's unit text (sat/byte, gas), [statusValid] true when the fee cannot be
     * estimated (zero or failed).
     */
    data class FeeRowState(
        @JvmField val title: String,
        @JvmField val status: String?,
        @JvmField val displayText: String,
        @JvmField val statusText: String,
        @JvmField val statusValid: Boolean,
        @JvmField val fee: Fee,
        @JvmField val selected: Boolean,
    ) : FeeListState()

    /** The optimal level, with its gas lines ([feeDetails]) for EVM fees. */
    data class LoadedState(
        @JvmField val title: String,
        @JvmField val status: String?,
        @JvmField val displayText: String,
        @JvmField val statusValid: Boolean,
        @JvmField val fee: Fee,
        @JvmField val selected: Boolean,
        @JvmField val feeDetails: List<FeeDetail.Line> = emptyList(),
    ) : FeeListState(), FeeItem {
        /** The level as its row with a nested list reads it (app.fee.AccountStateBinder): the speed label above it. */
        val caption: String? get() = status
        val subtitle: String get() = displayText
        /** The gas lines, each a title row of the nested list. */
        val items: List<HeaderState> get() = feeDetails.map { HeaderState(it.label, it.value) }
        /** The row's mark of the fee in use. */
        val isActionVisible: Boolean get() = selected
        /** A fee whose estimate is still pending waits: its row shows the loading view and takes no click. */
        override val isLoading: Boolean get() = fee.estimate is CalculationResult.Pending
    }

    /** The custom row of UTXO and XDC wallets (fee per byte typed in). */
    data class FeeRowStateAlt(@JvmField val title: String, @JvmField val selected: Boolean, @JvmField val fee: Fee) :
        FeeListState()

    /** The custom row of EVM wallets (gas price / max and priority fee and gas limit typed in). */
    data class FeeUiStateLoaded(@JvmField val title: String, @JvmField val selected: Boolean, @JvmField val fee: Fee) :
        FeeListState()
}
