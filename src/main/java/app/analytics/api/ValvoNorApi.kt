/*
 * Retrofit declaration of one HTTP DELETE to a proxy path, keyed by an identifier.
 */
package app.analytics.api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.Path

interface ValvoNorApi {

    @DELETE("/proxy/customer-io/{identifier}")
    fun trackCustomer(@Path("identifier") identifier: String?): Completable
}
