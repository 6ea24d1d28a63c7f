/*
 * Retrofit endpoint that posts an address update for one wallet account; the response body is left
 * untyped as Any.
 */
package app.wallet.api

import retrofit2.http.Body
import http.POST
import retrofit2.http.Path
import app.model.addresses.UpdateAddressesRequest
import io.reactivex.rxjava3.core.Single

interface WalletAddressApi {

    /**
     * The userId argument fills the walletId path segment, and accountId fills the Int segment.
     */
    @POST("wallets/v2/{walletId}/{accountId}/update-btc-like-addresses")
    fun updateBtcLikeAddresses(
        @Path("walletId") userId: String,
        @Path("accountId") accountId: Int,
        @Body body: UpdateAddressesRequest
    ): Single<Any>
}
