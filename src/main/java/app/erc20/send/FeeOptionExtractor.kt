package app.erc20.send

import feeoptions.TransactionFeeOption
import app.alerts2.Fee
import io.reactivex.rxjava3.functions.Function

/**
 * Extracting the gas fee object from a TransactionFeeOption.
 */
object FeeOptionExtractor : Function<TransactionFeeOption, Fee.GasFee> {

    override fun apply(it: TransactionFeeOption): Fee.GasFee {
        // Throws NullPointerException if the option has no fee, and ClassCastException if the fee
        // is not a gas fee.
        val fee = it.fee!!
        return fee as Fee.GasFee
    }
}
