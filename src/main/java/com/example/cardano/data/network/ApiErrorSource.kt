package com.example.cardano.data.network

import app.remote.dto.BlockResponse
import app.remote.dto.TransactionResponse
import app.remote.dto.Utxo
import io.reactivex.rxjava3.core.Single
import request.AddressTransactionsRequest
import request.AddressUtxosRequest
import request.AssetsRequest
import request.PoolsRequest
import request.StakeAddressesRequest
import request.SubmitTransactionRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The wallet backend's Cardano API (under /proxy/ada/), as the Cardano gateway calls it: the unspent
 * outputs and the transactions of a set of addresses, page by page, the chain's latest block, and the submit of a
 * signed transaction (answered with its hash).
 */
interface ApiErrorSource {
    @POST("/proxy/ada/addresses/utxos")
    fun getAddressUtxos(@Body request: AddressUtxosRequest): Single<List<Utxo>>

    @POST("/proxy/ada/addresses/transactions")
    fun getAddressTransactions(@Body request: AddressTransactionsRequest): Single<List<TransactionResponse>>

    @POST("/proxy/ada/tx/submit")
    fun submitTransaction(@Body request: SubmitTransactionRequest): Single<TransactionResponse>

    @GET("/proxy/ada/tip")
    fun getTip(): Single<BlockResponse>

    /** The native assets [request] names, with their metadata. */
    @POST("/proxy/ada/assets")
    fun getAssets(@Body request: AssetsRequest): Single<List<app.remote.dto.AssetInfo>>

    /** Stores a sent transaction with the wallet backend, under the wallet ([walletId]) it was sent from. */
    @POST("wallets/{wallet_id}/transactions")
    fun sendTransaction(
        @retrofit2.http.Path("wallet_id") walletId: String,
        @Body request: transfer.TransferRequest
    ): Single<okhttp3.ResponseBody>

    /** The network's fee parameters. */
    /** The stake pools of the given ids, one JSON object each. */
    @POST("/proxy/ada/pools")
    fun getPools(@Body request: PoolsRequest): Single<List<com.google.gson.JsonObject>>

    /** The delegation and rewards of the given stake addresses, one JSON object each. */
    @POST("/proxy/ada/accounts")
    fun getStakeAddresses(@Body request: StakeAddressesRequest): Single<List<com.google.gson.JsonObject>>

    @GET("/proxy/ada/parameters")
    fun getProtocolParameters(): Single<app.remote.dto.ProtocolParameters>
}
