package app.gateway

import app.detector.DetailedTransaction
import io.reactivex.rxjava3.functions.Function

// Type 0 passes the detected balances through; any other type picks the first one.
@Suppress("UNCHECKED_CAST")
class DetectedBalanceSelector(
    private val type: Int
) : Function<Any, Any> {

    /**
     * The List cast does not check element types. Any non-list input throws ClassCastException,
     * and for FIRST an empty list makes first() throw NoSuchElementException.
     */
    override fun apply(o: Any): Any {
        return when (type) {
            0 -> o as List<DetailedTransaction>
            else -> (o as List<DetailedTransaction>).first()
        }
    }

    companion object {

        val IDENTITY = DetectedBalanceSelector(0)

        val FIRST = DetectedBalanceSelector(1)
    }
}
