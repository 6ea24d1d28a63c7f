package app.handlers

import app.oblato.OblaToViewModel
import app.transaction3.EvmWallet
import io.reactivex.rxjava3.functions.Consumer
import java.util.Collections
import java.util.WeakHashMap

/**
 * Takes the wallet that an enable step made and synced; [kind] picks the screen model ([target]). Kind 4, the chain-enable
 * dialog (OblaToViewModel): the loader ends and the wallet goes to the dialog (eventsChannel), which hands the request on
 * with it; the model is marked as handed on, so that closing the dialog then does not reject the request.
 */
class EnabledWalletConsumer(private val target: Any, private val kind: Int) : Consumer<EvmWallet> {

    override fun accept(wallet: EvmWallet) {
        when (kind) {
            4 -> {
                val pm = target as OblaToViewModel
                handedOn.add(pm)
                pm.loadingState.accept(false)
                pm.eventsChannel.accept(wallet)
            }
            else -> throw IllegalArgumentException("no enable step of kind $kind")
        }
    }

    companion object {
        /** The models whose request went on with its wallet. */
        val handedOn: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    }
}
