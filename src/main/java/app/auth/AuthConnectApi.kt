/*
 * Declares a suspending Retrofit POST to auth/connect that sends a wallet connection body and
 * returns the parsed auth response.
 */
package app.auth

import app.account.model.StreamiverseAuthResponseModel
import app.account.model.WalletConnectionOldRequestModel
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthConnectApi {
    @POST("auth/connect")
    suspend fun connect(
        @Body request: WalletConnectionOldRequestModel
    ): StreamiverseAuthResponseModel
}
