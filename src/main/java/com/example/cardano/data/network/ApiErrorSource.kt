package com.example.cardano.data.network

import app.remote.dto.BlockResponse
import app.remote.dto.Utxo
import io.reactivex.rxjava3.core.Single
import request.AddressUtxosRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The wallet backend's Cardano API (under /proxy/ada/), as the Cardano gateway calls it: the unspent
 * outputs of a set of addresses, page by page, and the chain's latest block.
 */
interface ApiErrorSource {
    @POST("/proxy/ada/addresses/utxos")
    fun getAddressUtxos(@Body request: AddressUtxosRequest): Single<List<Utxo>>

    @GET("/proxy/ada/tip")
    fun getTip(): Single<BlockResponse>
}
