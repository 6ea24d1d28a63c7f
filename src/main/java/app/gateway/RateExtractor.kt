package app.gateway

import db.UserProfile
import app.errors.ApiException2
import app.functions.Function
import app.response.RateResponse

// Kind 0 extracts the first profile's userId; any other kind extracts the rate of a response,
// throwing when the response has none
class RateExtractor(@JvmField val kind: Int) : Function<Any, Any> {
    @Throws(ApiException2::class)
    override fun apply(t: Any): Any {
        // The kind picks the input type. A mismatched input fails with ClassCastException.
        when (kind) {
            0 -> {
                val list = t as List<*>
                // An empty list throws NoSuchElementException.
                return (list.first() as UserProfile).userId
            }
            else -> {
                val response = t as RateResponse
                // A response without a rate becomes an ApiException2 carrying the response's
                // error.
                return response.rate ?: throw ApiException2(null, response.getError(), null)
            }
        }
    }

    companion object {
        @JvmField
        val listRate = RateExtractor(0)

        @JvmField
        val responseRate = RateExtractor(1)
    }
}
