/*
 * Serves two roles. As an error mapper, it turns a throwable into a result chosen by caseId. As a
 * six-argument combiner, it builds Cardano SendParams.
 */
package app.wallet.sync

import app.wallet.litecoin.FlowResultMapper
import app.wallet.session.SessionEvent
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function6
import app.wallet.ada.SendAdaUseCase.SendParams
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.alerts2.Fee
import app.codes.CodeEntry
import app.result.TaskResult
import java.math.BigDecimal
import java.util.HashMap

class SwitchErrorMapper(private val caseId: Int) : Function<Throwable, Any>, Function6<BigDecimal, String, CardanoToken, Boolean, FixedFeeOption, Fee, SendParams> {

    // caseId selects which error result this mapper produces
    override fun apply(it: Throwable): Any = when (caseId) {
        0 -> TaskResult.TaskFailure(it)
        // Case 0 keeps the error as a TaskFailure. Any caseId other than 0 or 2 drops the error
        // and yields NoDialogProposal(null).
        2 -> FlowResultMapper.wrapError(it, "it", it)
        else -> SessionEvent.NoDialogProposal(null)
    }

    companion object {

        /**
         * Stores a CodeEntry under key s, replacing any earlier entry for that key.
         */
        @JvmStatic
        fun putEntry(it: Int, p2: String, map: HashMap<String, Any>, s: String) {
            map.put(s, CodeEntry(it, p2))
        }
    }

    /**
     * The arguments are reordered for SendParams: the fee option comes third and the token fifth.
     * A Fee that is not CardanoFee throws ClassCastException.
     */
    override fun apply(p1: BigDecimal, p2: String, p3: CardanoToken, p4: Boolean, p5: FixedFeeOption, p6: Fee): SendParams =
        SendParams(p1, p2, p5, p4, p3, p6 as Fee.CardanoFee)
}
