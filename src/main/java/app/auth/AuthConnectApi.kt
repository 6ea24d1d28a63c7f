package app.auth

import app.account.model.StreamiverseAuthResponseModel
import app.account.model.WalletConnectionOldRequestModel
import retrofit2.http.Body
import Wt.o_2

/**
 * Retrofit-style service whose single call posts the connection request to auth/connect and
 * suspends until the response is parsed.
 */
interface AuthConnectApi {
    @o_2("auth/connect")
    suspend fun connect(
        @Body request: WalletConnectionOldRequestModel
    ): StreamiverseAuthResponseModel
}
