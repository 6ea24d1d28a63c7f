package app.states

import app.media.hide
import app.media.show
import app.asset2.AssetScreen
import app.oblato.OblaToDialog
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows a screen's loading state ([target]); [kind] picks the screen. Kind 5, the chain-enable dialog (OblaToDialog):
 * the loader while the wallet is made and synced, with the button off.
 */
class LoadingStateConsumer(private val target: Any, private val kind: Int) : Consumer<Boolean> {

    override fun accept(loading: Boolean) {
        when (kind) {
            5 -> {
                val binding = (target as OblaToDialog).binding
                if (loading) binding.progress.show() else binding.progress.hide()
                binding.button.isEnabled = !loading
            }
            // Kind 3, the asset screen (app.asset2.AssetScreen): its list is off while the model loads.
            3 -> (target as AssetScreen).setLoading(loading)
            else -> throw IllegalArgumentException("no loading state of kind $kind")
        }
    }
}
