package capture

import app.assets.walletsOf
import app.oblato.OblaToViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A click's step on a screen model ([target]); [kind] picks the screen. Kind 7, the chain-enable dialog's enable click
 * (app.cylevan.ViewActionMapper kind 4): sends the add-wallets request for the requested asset, as the dialog's own
 * enable chain (OblaToViewModel.subscribe) builds it, and answers true once it is sent (the next step,
 * app.analytics.MultiActionHandler kind 5, answers the dapp on true).
 */
@Suppress("UPPER_BOUND_VIOLATED")
class CaptureKeyHandler(private val target: Any, private val kind: Int) : Function<Any?, SingleSource<Boolean>> {
    override fun apply(click: Any?): SingleSource<Boolean> = when (kind) {
        7 -> Single.fromCallable {
            val model = target as OblaToViewModel
            val request = model.walletController.SyncRequestBuilder()
            request.wallets.addAll(walletsOf(model.data.asset))
            request.isEnabled = true
            request.isVisible = true
            request.isSynced = true
            request.build()
            true
        }
        else -> throw IllegalArgumentException("no click step of kind $kind")
    }
}
