/*
 * Callable that stores a LockOption's code under preference "lock_option" and pushes the option
 * into the owner's walletIdRelay state.
 */
package app.gateway

import app.alerts2.LockOption
import app.data.state.StateHolder
import java.util.concurrent.Callable

internal class LockOptionSaver(
    private val owner: WalletRepository,
    private val value: LockOption
) : Callable<Unit> {

    override fun call() {
        owner.sharedPreferences.edit().putInt("lock_option", value.code).apply()
        (owner.walletIdRelay.value as StateHolder<LockOption>).accept(value)
    }
}
