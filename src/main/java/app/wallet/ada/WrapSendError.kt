/*
 * Turns a send error into a Single holding a WalletFailure for the wallet and the error's
 * firstCause; a null wallet throws.
 */
package app.wallet.ada

import app.ada.FixedFeeOption as AdaWallet
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.bundle.firstCause

class WrapSendError(val wallet: AdaWallet?) : Function<Throwable, Any> {
	override fun apply(throwable: Throwable): Any
	{
		val cause = firstCause(throwable)
		return Single.just<Any>(WalletState.WalletFailure(wallet!!, cause))
	}
}
