/*
 * Acts as a one-argument function whose mode chooses the behaviour, and every mode returns Unit.
 * Mode 0 hands a list to a TronResourceAdapter, mode 1 records a push-transactions analytics
 * event, and any other mode shows or hides the send screen's message. Extending
 * FunctionReferenceImpl gives it receiver, owner, name and signature metadata.
 */
package ui.tron.resources

import app.analytics.AnalyticsHolderT
import app.alerts2.DefaultAnalyticEvent
import app.exchange4.ErrorAnimatorListener
import app.exchange4.FeeCallback
import app.exchange4.SendFragment
import app.media.show
import app.ext.getColorAttr as resolveColorAttr
import app.media.setClickableLinks as setClickableSpans
import app.utils.domain.SimpleErrorModel as LinkState
import app.ui.click.TronResourceAdapter
import io.noone.androidwallet.databinding.SendScreenBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference shared by several callers; [mode] selects the referenced function.
 */
class ReferenceHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The one-argument form describes TronResourceAdapter.submitList(List) with mode 0;
     * TronResourcesFragment uses it to feed listState into its adapter.
     */
    constructor(receiver: Any?) : this(1, receiver, TronResourceAdapter::class.java, "submitList", "submitList(Ljava/util/List;)V", 0, 0)

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                // Input that is not a List throws here.
                val list = o as List<*>
                (receiver as TronResourceAdapter).submitList(list)
            }

            1 -> {
                val booleanValue = o as Boolean

                val a1 = (receiver as AnalyticsHolderT).analytics
                // True records push_transactions_turn_on and false records
                // push_transactions_turn_off; input that is not a Boolean throws at the cast.
                if (booleanValue) {
                    a1.analytics.trackEvent(DefaultAnalyticEvent("push_transactions_turn_on"))
                } else {
                    a1.analytics.trackEvent(DefaultAnalyticEvent("push_transactions_turn_off"))
                }
            }

            else -> {
                val j = o as LinkState
                val receiver = receiver as SendFragment

                // visible chooses between showing the message and starting the animator, or
                // reversing the animator to hide it.
                val a1 = j.visible
                val a0 = receiver.animator
                if (a1) {
                    (receiver.binding!! as SendScreenBinding).messageText.show()
                    (receiver.binding!! as SendScreenBinding).messageText.text = j.title
                    // A clickable link is added only when action is non-null; FeeCallback gets the
                    // state and the fragment, and the link colour is the theme's textColorPrimary.
                    j.action?.let { link ->
                        (receiver.binding!! as SendScreenBinding).messageText.setClickableSpans(arrayOf(link to FeeCallback(j, receiver)), receiver.resolveColorAttr(android.R.attr.textColorPrimary), true)
                    }

                    // Removing listeners first means an ErrorAnimatorListener attached by an
                    // earlier hide is not called on this run. cancel then start replays the
                    // animation from its beginning.
                    a0.removeAllListeners()
                    a0.cancel()
                    a0.start()
                } else {
                    // The listener is attached after reverse begins, and the next show removes it.
                    a0.reverse()
                    a0.addListener(ErrorAnimatorListener(receiver))
                }
            }
        }
        return Unit
    }

}
