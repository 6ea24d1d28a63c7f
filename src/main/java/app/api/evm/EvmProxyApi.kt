/*
 * Retrofit declarations for the backend's EVM proxy: block number, nonce, fee estimates,
 * transaction push, regular, internal and token transaction lists, wallet transaction records and
 * raw JSON-RPC calls. Most endpoints are keyed by an asset id in the path. The RPC call instead
 * takes a chain id under the v2 evmchains prefix. All but one are suspend functions.
 */
package app.api.evm

import app.evm.request.EstimateGasDataRequest
import app.evm.request.EstimateGasRequest
import app.evm.request.BelviDorRequest
import app.evm.request.RpcBody
import app.evm.request.TransactionRecord
import app.evm.response.EstimateGasDataResponse
import app.evm.response.GasPriceResponse
import app.evm.response.InternalTxResponse
import app.evm.response.BelviDorResponse
import app.evm.response.TokenTxResponse
import app.evm.response.TxResponse
import okhttp3.ResponseBody as D_2
import io.reactivex.rxjava3.core.Completable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EvmProxyApi {
    @GET("proxy/evm/{asset_id}/block-number")
    suspend fun getBlockNumber(@Path("asset_id") assetId: String): String

    @GET("proxy/evm/{asset_id}/nonce")
    suspend fun getNonce(
            @Path("asset_id") assetId: String,
            @Query("address") address: String,
            @Query("tag") tag: String
    ): String

    /**
     * Wrapped in Response, so an HTTP error status comes back to the caller to check rather than
     * being thrown as it is by the unwrapped suspend methods.
     */
    @POST("proxy/evm/{asset}/fees")
    suspend fun getFees(
            @Path("asset") assetId: String,
            @Body body: EstimateGasRequest
    ): Response<GasPriceResponse>

    @POST("proxy/evm/{asset_id}/belvidor")
    suspend fun pushTransaction(
            @Path("asset_id") assetId: String,
            @Body belviDorRequest: BelviDorRequest
    ): BelviDorResponse

    @GET("proxy/evm/{asset_id}/txlist")
    suspend fun getTransactions(
            @Path("asset_id") assetId: String,
            @Query("address") address: String
    ): List<TxResponse>

    @POST("proxy/evm/{asset_id}/v2/fees")
    suspend fun estimateFees(
            @Path("asset_id") assetId: String,
            @Body body: EstimateGasDataRequest
    ): EstimateGasDataResponse

    @GET("proxy/evm/{asset_id}/txlistinternal")
    suspend fun getInternalTransactions(
            @Path("asset_id") assetId: String,
            @Query("address") address: String
    ): List<InternalTxResponse>

    @GET("proxy/evm/{asset_id}/token-txlist")
    suspend fun getTokenTransactions(
            @Path("asset_id") assetId: String,
            @Query("address") address: String,
            @Query("contract") contract: String
    ): List<TokenTxResponse>

    /**
     * Not a suspend function; it returns an RxJava Completable, so nothing is sent until it is
     * subscribed.
     */
    @POST("wallets/{wallet_id}/transactions")
    fun createWalletTransaction(
            @Path("wallet_id") walletId: String,
            @Body request: TransactionRecord
    ): Completable

    /**
     * The body is returned unparsed as an OkHttp ResponseBody, which the caller must read and
     * close.
     */
    @POST("proxy/v2/evmchains/{chainId}/rpc")
    suspend fun sendRpcCall(
            @Path("chainId") chainId: String,
            @Body body: RpcBody
    ): D_2
}
