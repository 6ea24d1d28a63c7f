package app.fee.mapping

import app.fee.model.Fee
import io.reactivex.rxjava3.functions.Function

/**
 * Fee mapping callbacks in one class; [kind] selects which body runs.
 * Kind 11 (app.wallet.litecoin.LtcSyncLambdas kind 4): the fees estimated again for the transfer's
 * params are mapped to the one of the level the user had chosen ([fee]); when the new estimate
 * does not offer that level, its first fee.
 */
class FeeMappers(
    @JvmField val fee: Fee,
    @JvmField val kind: Int,
) : Function<List<Fee>, Fee> {

    override fun apply(fees: List<Fee>): Fee = when (kind) {
        11 -> fees.firstOrNull { it.level == fee.level } ?: fees.first()
        else -> throw IllegalArgumentException("Unknown fee mapper kind $kind")
    }
}
