/*
 * Turns an optional asset into a dialog message and reacts to the two button actions. onCreate
 * subscribes to both actions and stores the subscriptions in disposables. Either click dismisses
 * the dialog and then may post a UI event about the asset. onBind picks the message from the
 * asset's coin family, or dismisses at once when there is no asset.
 */
package lanrifen

import app.asset4.Asset
import app.asset4.CoinType
import app.base.BasePresenter
import app.event.UiEvent
import app.resources.ResourcesRepository
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import app.util.Optional
import io.noone.androidwallet.R

class LanriFenPresenter(
    private val walletState: Optional<Asset>,
    private val resources: ResourcesRepository,
) : BasePresenter() {

    val firstButtonState = action<Unit>()
    val secondButtonState = action<Unit>()

    val messageText = command<String>()
    val dismissEvent = command<Unit>()

    override fun onCreate() {
        val firstButtonClicks = firstButtonState.observable.subscribe {
            dismissEvent.accept(Unit)
            uiEvents.accept(UiEvent.AssetViewed(walletState.value!!))
        }
        disposables.add(firstButtonClicks)
        val secondButtonClicks = secondButtonState.observable.subscribe {
            dismissEvent.accept(Unit)
            // Unlike the first button, this posts nothing when no asset is present.
            if (walletState.isPresent) uiEvents.accept(UiEvent.AssetDetailOpened(walletState.value!!))
        }
        disposables.add(secondButtonClicks)
    }

    override fun onBind() {
        if (walletState.isPresent) {
            // Each family sends at most one message; the EVM branch may dismiss instead.
            when (walletState.value!!.family) {
                CoinType.TON -> messageText.accept(resources.getString(R.string.ton))

                CoinType.EVM -> {
                    // An EVM asset without evm data dismisses the dialog and returns from onBind
                    // with no message.
                    val evm = walletState.value!!.evm ?: run { dismissEvent.accept(Unit); return }
                    val fns = evm.familyShortName
                    // The same short name fills both placeholders; for a name "X", each one
                    // becomes "X".
                    messageText.accept(resources
                        .getString(R.string.restore2_header)
                        .format(fns, fns))
                }

                CoinType.SOLANA -> messageText.accept(resources.getString(R.string.sol))
                else -> Unit
            }
        } else {
            // With no asset there is nothing to show, so the dialog closes right away.
            dismissEvent.accept(Unit)
        }
    }
}
