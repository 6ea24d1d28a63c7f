package lambdas

import app.wallet10.CalculateStatus
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

/** Fallbacks of failed steps; [kind] selects which. */
class IndexedFunction(private val kind: Int) : Function<Throwable, Any> {
    /** Kind 4, a UTXO cost that could not be worked out (app.tasks.SignInIntentHandler): a failed status with no cost. */
    override fun apply(error: Throwable): Any = CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)
}
