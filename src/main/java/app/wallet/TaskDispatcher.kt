package app.wallet

import app.crypto.curve.AffineNielsPoint
import app.list.EmptyRow
import arithmetic.FieldElement
import app.transaction.preview.TransactionPreviewPm
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import result.EvmResult
import sending.SendPayload
import txdetails.TxDetailsDataModel

/**
 * Merged one-kind error consumer of the first commit; [kind] selects what it does:
 * - 1: the previewed transaction ([owner], a TransactionPreviewPm) could not be mapped to its rows;
 *   the screen gets the details model of one EmptyRow, as when its fetch fails.
 * - 10 (two values, swap.ReceiveExchangeInteractor.fetchBalanceOrFee): the fetched native balance and the swap's selected (send)
 *   wallet, with [owner] (the source wallet, an Optional), as one SendPayload.
 * Made with no arguments, it is a row of the Ed25519 base-point tables (app.tables.BlockCipherCore): [points]
 * holds (j + 1) * 256^i * B for j = 0..7, which PackedTables fills in.
 */
class TaskDispatcher(private val owner: Any, private val kind: Int) : Consumer<Throwable>, BiFunction<Any, Any, Any> {
    constructor() : this(Unit, 0)

    val points: Array<AffineNielsPoint> by lazy { Array(8) { AffineNielsPoint() } }

    override fun apply(balance: Any, received: Any): Any = when (kind) {
        10 -> SendPayload(balance as EvmResult<*>, received as common.Optional<*>, owner as common.Optional<*>)
        else -> throw IllegalStateException("kind $kind of TaskDispatcher takes no two values")
    }

    override fun accept(error: Throwable) {
        when (kind) {
            1 -> (owner as TransactionPreviewPm).outputOne.accept(TxDetailsDataModel(listOf(EmptyRow), false))
            else -> throw IllegalStateException("kind $kind of TaskDispatcher is not built", error)
        }
    }

    companion object {
        /**
         * The table entry for the signed digit in -8..8: digit * 256^i * B, the neutral point (1, 1, 0) for 0, and for a
         * negative digit the entry of its magnitude negated (y + x and y - x swapped, xy2d negated).
         */
        @JvmStatic
        fun selectPrecomputed(table: TaskDispatcher, digit: Byte): AffineNielsPoint {
            if (digit.toInt() == 0) {
                return AffineNielsPoint().also { FieldElement.setOne(it.yPlusX); FieldElement.setOne(it.yMinusX) }
            }
            val entry = table.points[Math.abs(digit.toInt()) - 1]
            if (digit > 0) return entry
            return AffineNielsPoint(entry.yMinusX, entry.yPlusX, FieldElement().also { it.subtract(FieldElement(), entry.xy2d) })
        }
    }
}
