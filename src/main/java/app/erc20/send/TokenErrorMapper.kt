/*
 * Turns an error into a Single that succeeds with a WalletFailure for the token, carrying
 * firstCause of the throwable. The stream therefore emits a state instead of ending with an error.
 */
package app.erc20.send

import app.bundle.firstCause
import app.transaction3.EvmErc20Token
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TokenErrorMapper(private val token: EvmErc20Token) : Function<Throwable, Single<WalletState>> {

    override fun apply(it: Throwable): Single<WalletState> {

        return Single.just(WalletState.WalletFailure(token, firstCause(it)))
    }

}
