package api

import app.sybevia.CreateFixedTxResponse
import app.sybevia.CreateFloatTxResponse
import app.sybevia.JalvenoFixedPriceResponse
import app.sybevia.JalvenoFloatPriceResponse
import exchange.request.JalvenoCreateFixedTxRequest
import exchange.request.JalvenoCreateTxRequest
import exchange.request.JalvenoPriceRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The wallet backend's exchange service (cross-chain swaps through an exchange provider): quotes at a
 * floating or a fixed rate, and orders created from them (the order's deposit address, status and
 * expected amounts). Paths start with "/", as PayApi's do: they go to the backend host of the base URL.
 */
interface ChangellyApi {

    @POST("/exchange/jalveno/price/float")
    fun getFloatPrice(@Body request: JalvenoPriceRequest): Single<JalvenoFloatPriceResponse>

    @POST("/exchange/jalveno/price/fixed")
    fun getFixedPrice(@Body request: JalvenoPriceRequest): Single<JalvenoFixedPriceResponse>

    @POST("/exchange/jalveno/transaction/float")
    fun createTransaction(@Body request: JalvenoCreateTxRequest): Single<CreateFloatTxResponse>

    @POST("/exchange/jalveno/transaction/fixed")
    fun createFixedTransaction(@Body request: JalvenoCreateFixedTxRequest): Single<CreateFixedTxResponse>
}
