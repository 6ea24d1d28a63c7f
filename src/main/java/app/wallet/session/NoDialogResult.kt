package app.wallet.session

import previewmodel.AlertsController
import java.math.BigDecimal

/**
 * The swap's "additional" model: the quote's timer state and the entered amount (app.exchange3.TimerInputModel,
 * DexAdditionalModel).
 */
abstract class NoDialogResult(open val timerState: AlertsController, private val input: BigDecimal) {
    /** The timer state under the name the fee previews (jalverex.JalveRexModel) read it by. */
    val alertsController: AlertsController get() = timerState

    /** The amount the timer's quote is for (the exchange details' request, actions.RequestDispatcher kind 5). */
    val amount: BigDecimal get() = input

    companion object {
        /**
         * [k] times [g], shifted right by [bits] and rounded (BouncyCastle's EndoUtil.calculateB, private in the served
         * library, so it is reached by reflection under its real name); app.di2.AssetPairSelector.decompose splits a
         * scalar with it.
         */
        @JvmStatic
        fun roundShift(bits: Int, k: java.math.BigInteger, g: java.math.BigInteger): java.math.BigInteger {
            val method = org.bouncycastle.math.ec.endo.EndoUtil::class.java.getDeclaredMethod(
                "calculateB", java.math.BigInteger::class.java, java.math.BigInteger::class.java, Int::class.javaPrimitiveType,
            ).apply { isAccessible = true }
            try {
                return method.invoke(null, k, g, bits) as java.math.BigInteger
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.targetException
            }
        }
    }
}
