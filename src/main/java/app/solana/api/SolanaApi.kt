/*
 * Retrofit interface for Solana data behind /proxy/sol paths: fees, the last block, transaction
 * pages, token accounts, account info and pushing a transaction. Some methods return an RxJava
 * Single and others are suspend functions, so the caller's style depends on the method. The
 * transactions endpoint is offered in both forms with identical path and query names.
 */
package app.solana.api

import app.solana.model.AccountResponse
import app.solana.model.BlockInfo
import app.solana.model.FeesResponse
import app.solana.model.BelviDorResult
import app.solana.model.TokenAccountResponse
import app.solana.model.TransactionsResponse
import app.model.belvidor.BelviDorRequest
import token.data.TokenAccount
import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import http.POST
import retrofit2.http.Query

interface SolanaApi {

    @GET("/proxy/sol/fees")
    fun getFees(): Single<FeesResponse>

    @GET("/proxy/sol/last-block")
    fun getLastBlock(): Single<BlockInfo>

    /**
     * Same path and queries as fetchTransactions, but returned as a Single.
     */
    @GET("/proxy/sol/transactions")
    fun getTransactions(
            @Query("accountHash") address: String,
            @Query("beforeHash") beforeHash: String): Single<TransactionsResponse>

    /**
     * The body is serialized from BelviDorRequest, and because the suspend call returns the result
     * directly, HTTP errors surface as thrown exceptions.
     */
    @POST("/proxy/sol/belvidor")
    suspend fun pushTransaction(@Body body: BelviDorRequest): BelviDorResult

    /**
     * Token accounts come back as a HashMap keyed by string.
     */
    @GET("/proxy/sol/tokens")
    suspend fun getTokens(@Query("accountHash") address: String): HashMap<String, TokenAccount>

    /**
     * Uses the asset and address query names rather than the accountHash name used elsewhere.
     */
    @GET("/proxy/sol/token-account")
    fun getTokenAccount(@Query("asset") assetId: String, @Query("address") address: String)
    : Single<TokenAccountResponse>

    @GET("/proxy/sol/transactions")
    suspend fun fetchTransactions(
            @Query("accountHash") address: String,
            @Query("beforeHash") beforeHash: String): TransactionsResponse

    @GET("/proxy/sol/account")
    suspend fun getAccount(@Query("accountHash") address: String): AccountResponse
}
