package doge.gateway

import error.ApiException
import brarenix.model.DogeBelviDorResponse
import io.reactivex.rxjava3.functions.Function
import mn.l_2

/**
 * Unwraps the [DogeBelviDorResponse] returned by `belviDor`. Returns
 * `response.getHash()` when the server reports success with a non-blank
 * hash, otherwise throws an [ApiException].
 */
internal object TxHashExtractor : l_2<DogeBelviDorResponse, String> {
    override fun apply(response: DogeBelviDorResponse): String {
        // A failed response or a null hash is reported with the server message and code 6.
        if (!response.isSuccessful() || response.hash == null) {
            throw ApiException(response.message, 6)
        }
        val hash = response.hash
        // A blank hash also fails, so callers only ever receive a non-blank hash.
        if (hash == null || hash.isBlank()) {
            throw ApiException("The server didn't return the tx hash", 6)
        }
        return hash
    }
}
