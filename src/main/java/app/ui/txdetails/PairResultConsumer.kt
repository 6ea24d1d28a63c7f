/*
 * Routes the pair of wallet address and wallet from a speed-up click to the presenter's event bus.
 * An EvmWallet or EvmErc20Token gets a confirmation dialog carrying the address in a one-element
 * list. Any other wallet type emits the speed-up click event directly, with no dialog.
 */
package app.ui.txdetails

import app.event.SpeedUpEvent
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.util3.DialogCategory
import app.util3.SimpleDialogEvent
import feature.support.SimpleDialogScreenAdditionalInfo
import io.reactivex.rxjava3.functions.Consumer

/**
 * @property presenter shows the speed-up confirmation dialog for EVM wallets and tokens, otherwise starts the speed-up
 */
class PairResultConsumer(private val presenter: BaseTxDetailsPm) : Consumer<Pair<String, Any>> {
    override fun accept(outResult: Pair<String, Any>) =
        if (outResult.second is EvmWallet || outResult.second is EvmErc20Token)
            presenter.eventBus.accept(SimpleDialogEvent(DialogCategory.MAKE_SURE_IN_SPEED_UP, additionalInfo = SimpleDialogScreenAdditionalInfo(listOf(outResult.first))))
        else
            presenter.eventBus.accept(SpeedUpEvent.SpeedUpClick.INSTANCE)
}
