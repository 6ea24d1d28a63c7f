package app.selector.ui

import android.widget.TextView
import app.media.show
import app.state.MessageState
import app.ui.binding.ViewPortBinding
import app.ui.binding.tvMessage
import app.ui2.MessageHideListener
import app.ui2.QrScanFragment

// Function reference whose target depends on kind:
// 0 - coin item click, 1 - message state update, otherwise TextView text update.
class CoinClickDispatcher(private val receiver: Any?, private val kind: Int) : (Any?) -> Unit {

    constructor(receiver: Any?) : this(receiver, 0)

    /**
     * The single-argument constructor fixes kind 0, so references built that way always feed the
     * dialog's input state.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> ((receiver as BrareNiaDialog).viewModel.inputState).accept(value as String)
            1 -> {
                val state = value as MessageState
                val fragment = receiver as QrScanFragment
                val animator = fragment.messageAnimator
                // Listeners are removed before the restart. Otherwise a MessageHideListener added
                // by an earlier hidden state could fire at the end of this show animation.
                if (state.visible) {
                    ((fragment.binding!! as ViewPortBinding).tvMessage).show()
                    (fragment.binding!! as ViewPortBinding).tvMessage.text = state.text
                    animator.removeAllListeners()
                    animator.cancel()
                    animator.start()
                } else {
                    // The animation plays backwards to hide the message. The listener is attached
                    // after reverse, and every hidden state adds one more until the next visible
                    // state clears them.
                    animator.reverse()
                    animator.addListener(MessageHideListener(fragment))
                }
            }
            else -> (receiver as TextView).text = value as CharSequence?
        }
    }
}
