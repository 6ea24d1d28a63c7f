/*
 * Declares Retrofit GET endpoints for an xpub's unspent outputs and paged transaction history.
 */
package wallet.api2

import app.wallet.model2.Utxo
import app.wallet.model2.XpubKeysResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface XpubService {
    /**
     * The xpub argument fills the {xpub} path segment; page and pageSize go as query parameters.
     */
    @f_2("proxy/v2/btc/xpubs/{xpub}/utxo")
    suspend fun fetchUtxos(@s_2("xpub") xpub: String?): List<Utxo?>?

    @f_2("proxy/v2/btc/xpubs/{xpub}/txs")
    suspend fun fetchTransactions(
        @s_2("xpub") xpub: String?,
        @t_2("page") page: Int,
        @t_2("pageSize") pageSize: Int
    ): XpubKeysResponse?
}
