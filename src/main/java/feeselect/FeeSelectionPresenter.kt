package feeselect

import app.alerts2.Fee
import java.math.BigDecimal

/** The fee selection's steps (app.cylevan.RequestDispatcher kind 11). */
object FeeSelectionPresenter {
    /** The chosen fee as the amount it costs (what RequestDispatcher kind 0 reads of a known fee too). */
    @JvmStatic
    fun mapFee(fee: Fee): BigDecimal = fee.amount()
}
