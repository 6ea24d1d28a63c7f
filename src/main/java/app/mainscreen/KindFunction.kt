/*
 * Picks its work by kind: 0 applies screen animations to a FragmentTransaction and returns it, 1
 * returns the Wallet's key(), and any other value takes pair params, logs a pairing message and
 * returns Unit. A param of the wrong type for the kind throws at the cast.
 */
package app.mainscreen

import android.util.Log
import androidx.fragment.app.FragmentTransaction
import app.navigation.applyScreenAnimations
import app.wallet10.Wallet

class KindFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> (param as FragmentTransaction).also { it.applyScreenAnimations() }
            1 -> (param as Wallet).key()
            else -> {
                param as com.reown.walletkit.client.Wallet.Params.Pair
                Log.d("WCv2", "pairing success")
                Unit
            }
        }
    }
}
