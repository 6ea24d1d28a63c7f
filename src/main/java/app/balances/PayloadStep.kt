package app.balances

import android.content.Intent
import io.reactivex.rxjava3.functions.Function
import ripple.RippleWallet
import ui.send.confirm.ConfirmDetailsMapper
import ui.send.confirm.ConfirmXrpDeleteAccountPm

/**
 * Cases 9 and 13 of the first commit's merged step that app.balances.SwitchingHandler names Payload (that name is the hex
 * payload's in app.encoding2; app.di.bundle.PresetAssetLookup is its case 7).
 * 9: a push intent's routed screen: the intent is marked handled (DeepLinkParser reads is_handled) and the screen is
 * handed on. 13: the XRP account's wallet as the delete-account confirm screen's details (ConfirmDetailsMapper).
 */
class PayloadStep(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        9 -> {
            (target as Intent).putExtra("is_handled", true)
            value
        }
        else -> ConfirmDetailsMapper(target as ConfirmXrpDeleteAccountPm).apply(value as RippleWallet)
    }
}
