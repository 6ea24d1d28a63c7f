/*
 * Maps the stored credential list to a LoginState as an RxJava Function, so it can be used in a
 * map step.
 */
package app.domain.login

import app.alerts2.WalletCredential
import io.reactivex.rxjava3.functions.Function

// Chooses the start state from the stored wallet credentials.
object WalletStatusMapper : Function<List<WalletCredential>, LoginState> {
    override fun apply(result: List<WalletCredential>): LoginState {
        return when {
            result.isEmpty() -> {
                LoginState.LOGIN
            }
            // Only the first credential's pin is checked. An empty pin there gives WALLET_NO_PIN,
            // even if later credentials have pins.
            result.isNotEmpty() && result.first().pin.isEmpty() -> {
                LoginState.WALLET_NO_PIN
            }
            else -> {
                LoginState.WALLET
            }
        }
    }
}
