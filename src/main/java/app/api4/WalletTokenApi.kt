/*
 * Declares Retrofit calls that register and remove a token for a wallet at the same path; each
 * returns a Completable that reports only success or an error.
 */
package app.api4

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface WalletTokenApi {
    @POST("wallets/{wallet_id}/ptoken/{token}")
    fun registerToken(@Path("wallet_id") walletId: String, @Path("token") token: String): Completable

    @DELETE("wallets/{wallet_id}/ptoken/{token}")
    fun removeToken(@Path("wallet_id") walletId: String, @Path("token") token: String): Completable
}
