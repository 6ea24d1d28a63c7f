/*
 * Captures an identifier and attribute map and passes both to updateCustomer when invoked.
 */
package app.tracking

class IdentifyProfileCoroutine(
    private val client: RetrofitTrackingHttpClient,
    private val identifier: String,
    private val attributes: Map<String, Any>
) {
    suspend operator fun invoke() = client.retrofitService.updateCustomer(identifier, attributes)
}
