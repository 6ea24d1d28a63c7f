/*
 * Declares Retrofit endpoints for reading a wallet's current per-account balances and for
 * uploading an account's coin public keys. Each call returns an RxJava Single.
 */
package wallet.api

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import app.accounts.AccountBalances
import app.coin.keys.CoinPublicKeys
import io.reactivex.rxjava3.core.Single as v_2

interface WalletApi {

    @f_2("wallets/v2/{walletId}/current-balances")
    fun getCurrentBalances(@s_2("walletId") walletId: String): v_2<List<AccountBalances>>

    /**
     * The response is typed Any, so callers learn only whether the call succeeded or failed.
     */
    @o_2("wallets/v2/{walletId}/{accountId}/update-public-keys")
    fun updatePublicKeys(
        @s_2("walletId") walletId: String,
        @s_2("accountId") accountId: Int,
        @a_2 body: CoinPublicKeys
    ): v_2<Any>

}
