package app.clicks

import app.ui.send2.WalletViewModel2
import app.util.ActionUtils
import app.wallet.send.ButtonLabel
import io.reactivex.rxjava3.functions.Consumer

/**
 * The first commit's merged click consumer `app.clicks.ClickHandler(target, kind)`, with the one branch the first
 * commit names: kind 11, the XRP deletion form's tag icon (WalletViewModel2.inputActionClicks). The first commit's
 * binding of that input (app.ui.binding.SearchInputBinding: input, removeButton, symbolCount) makes the icon the
 * input's remove button: a tap clears the destination tag and the error shown for it.
 */
class ClickHandler(private val target: Any, private val kind: Int) : Consumer<Unit> {
    override fun accept(click: Unit) {
        when (kind) {
            11 -> {
                val model = target as WalletViewModel2
                ActionUtils.set(model.destinationTagInput.text, "")
                model.destinationTagError.accept(ButtonLabel.Empty)
            }
            else -> throw IllegalArgumentException("ClickHandler: no branch $kind")
        }
    }
}
