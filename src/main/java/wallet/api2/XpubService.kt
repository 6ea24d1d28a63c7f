package wallet.api2

import app.wallet.model2.Utxo
import app.wallet.model2.XpubKeysResponse
import Wt.f_2
import Wt.s_2
import Wt.t_2

/**
 * The xpub fills the {xpub} placeholder in each path, so both calls address the same extended
 * key's data on the proxy.
 */
interface XpubService {
    @f_2("proxy/v2/btc/xpubs/{xpub}/utxo")
    suspend fun fetchUtxos(@s_2("xpub") xpub: String?): List<Utxo?>?

    @f_2("proxy/v2/btc/xpubs/{xpub}/txs")
    suspend fun fetchTransactions(
        @s_2("xpub") xpub: String?,
        @t_2("page") page: Int,
        @t_2("pageSize") pageSize: Int
    ): XpubKeysResponse?
}
