/*
 * Casts its input to the type its kind expects. Kind 0 turns each fiat currency of a
 * BuyCurrenciesModel into a FiatBrareNiaDataModel. Kind 1 sets the backward transition on a
 * FragmentTransaction and returns it for chaining. Any other kind only casts the input to a
 * session-disconnect parameter and returns Unit.
 */
package app.garralin

import androidx.fragment.app.FragmentTransaction
import app.navigation.setBackwardTransition
import app.state2.BuyCurrenciesModel
import dalralix.FiatBrareNiaDataModel

class AssetMappingFunction(val type: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when(type) {
            0 -> {
                return (input as BuyCurrenciesModel).currencies.map {
                    FiatBrareNiaDataModel(it)
                }
            }
            1 -> {
                val item = input as FragmentTransaction
                item.setBackwardTransition()
                return item
            }
            else -> {
                // The cast throws ClassCastException for any other input type, so this branch
                // works only as a type check.
                input as com.reown.walletkit.client.Wallet.Params.SessionDisconnect
                return Unit
            }
        }
    }

}
