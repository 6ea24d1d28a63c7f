package app.states

import app.oblato.OblaToDialog
import app.oblato.OblaToState
import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows a screen's details state ([target]); [kind] picks the screen. Kind 5, the chain-enable dialog (OblaToDialog):
 * the asset and the network the dapp asks for.
 */
class DetailsStateConsumer(private val target: Any, private val kind: Int) : Consumer<OblaToState> {

    override fun accept(state: OblaToState) {
        when (kind) {
            5 -> {
                val dialog = target as OblaToDialog
                dialog.binding.title.text = dialog.getString(R.string.wallet_connect_enable_chain, state.name, state.familyFullName)
            }
            else -> throw IllegalArgumentException("no details state of kind $kind")
        }
    }
}
