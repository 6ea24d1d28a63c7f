package blockexplorer

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The backend's explorer links (setting wallet.proxy.url; stand-in backend.ExplorerNode): a transaction's page, an address's page. */
interface BlockExplorerApi {

    @GET("explorer/{assetId}/tx/{hash}")
    fun fetchTransaction(@Path("assetId") assetId: String, @Path("hash") hash: String): Single<BlockExplorerUrlResponse>

    @GET("explorer/{assetId}/address/{address}")
    fun fetchToken(@Path("assetId") assetId: String, @Path("address") address: String): Single<BlockExplorerUrlResponse>
}
