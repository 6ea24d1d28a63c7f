/*
 * Maps each timer tick to a WalletSuccess for the token. The tick value itself is ignored.
 */
package app.erc20.send

import app.transaction3.EvmErc20Token
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TokenTickMapper(private val token: EvmErc20Token) : Function<Long, Single<WalletState>> {

    override fun apply(it: Long): Single<WalletState> {

        return Single.just(WalletState.WalletSuccess(token))
    }

}
