/*
 * A Retrofit POST that sends a BalancesRequest and returns the token balances for one address on
 * an EVM chain given by a numeric id.
 */
package app.api.evm

import app.evm.request.BalancesRequest
import app.evm.response.WalletBalancesResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EvmTokenApi {
    @POST("proxy/v2/evmchains/{chain}/addresses/{address}/tokens")
    suspend fun getTokens(
            @Path("address") address: String,
            @Path("chain") chain: Long,
            @Body body: BalancesRequest
    ): WalletBalancesResponse
}
