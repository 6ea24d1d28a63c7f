package app.clicks

import app.ui.send2.WalletViewModel2
import io.reactivex.rxjava3.functions.Consumer

/**
 * The first commit's merged click consumer `app.clicks.ClickConsumer(target, kind)`, with the one branch the first
 * commit names: kind 11, the XRP deletion form's fiat row (WalletViewModel2.usdClicks). The form's one command that
 * nothing else sends is its tooltip (AssetSendFragment binds `showTooltip` to the form's TooltipView): a tap shows the
 * tooltip, the next one hides it.
 */
class ClickConsumer(private val target: Any, private val kind: Int) : Consumer<Unit> {
    override fun accept(click: Unit) {
        when (kind) {
            11 -> (target as WalletViewModel2).showTooltip.accept(Unit)
            else -> throw IllegalArgumentException("ClickConsumer: no branch $kind")
        }
    }
}
