/*
 * Runs one of seven deferred computations, chosen by kind, over the captured value. They produce
 * Base58 text for a CashAddress, a formatted token symbol, a reload of a ListViewModel, and an
 * EnableChainComponentImpl from fragment arguments. The rest build pulsing animator sets for
 * skeleton rows and cards, and a MarketEmptyState for the market screen. The captured object is
 * cast to the type each kind expects, so a wrong pairing fails with ClassCastException.
 */
package app.ltc.address

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Parcelable
import app.connect.EnableChainFragment
import app.connect.EnableChainRequest
import app.di.EnableChainComponentImpl
import app.list.ErrorConsumer
import app.list.ItemsConsumer
import app.list.ItemsMapper
import app.list.ListViewModel
import app.session.SessionCallbacks
import app.tokens.TokenItemModel
import app.ui.anim.alphaPulse
import app.ui.cards.SkeletonCardView
import zg.MarketFragment
import app.ui.market.views.MarketEmptyState
import app.ui.rows.SkeletonRowView
import bits.Base58
import io.noone.androidwallet.App
import kotlin.random.Random

// Several deferred computations share this class; kind selects which one runs.
class TaskProvider(@JvmField val captured: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val captured = this.captured
        return when (kind) {
            0 -> {
                val address: Address2 = captured as CashAddress
                // Encodes the header and hash with Base58's checked encoding instead of the 5-bit
                // text AddressProvider builds.
                Base58.encodeChecked(address.params.getAddressHeader(), address.hash)
            }
            1 -> {
                val item = captured as TokenItemModel
                item.formatter.format(item.symbol, "")
            }
            2 -> {
                val viewModel = captured as ListViewModel
                // Any earlier subscription goes to nn.b_2.a before a new chain is built, and the
                // result of m replaces loadDisposable, so the field tracks only the latest load.
                val previous = viewModel.loadDisposable
                if (previous != null) {
                    nn.b_2.a(previous)
                }
                val source = viewModel.repository.observe()
                val observable = vn.n_2(source)
                val mapper = ItemsMapper(viewModel)
                val scheduled = Q3.s_2.f(Q3.s_2.o(wn.k_2(observable, mapper)))
                val callbacks = SessionCallbacks(viewModel, 11)
                // SingleDoOnSuccess hands each successful result to SessionCallbacks before it
                // reaches ItemsConsumer.
                val withCallbacks = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(scheduled, callbacks)
                val onFinally = io.reactivex.rxjava3.functions.Action { viewModel.onLoadFinished() }
                viewModel.loadDisposable = wn.e_2(withCallbacks, onFinally).m(ItemsConsumer(viewModel), ErrorConsumer)
                Unit
            }
            3 -> {
                val appComponent = App.appComponent()
                val parcelable = (captured as EnableChainFragment).requireArguments()
                    .getParcelable<Parcelable>("args_enable_chain_session_request_data")!!
                val request = parcelable as EnableChainRequest
                EnableChainComponentImpl(appComponent.root, request)
            }
            4 -> {
                val set = AnimatorSet()
                set.playTogether(
                    *arrayOf<Animator>(
                        (captured as SkeletonRowView).binding.shimmer.alphaPulse(0.4f, repeatCount = -1)
                    )
                )
                // Each call draws a delay from 0 to 199 ms and a duration from 400 to 799 ms, so
                // separate skeleton views pulse out of step. The set's duration applies to its
                // child animation.
                set.startDelay = Random.nextLong(0L, 200L)
                set.duration = Random.nextLong(400L, 800L)
                set
            }
            5 -> {
                val set = AnimatorSet()
                set.playTogether(
                    *arrayOf<Animator>(
                        (captured as SkeletonCardView).binding.placeholder.root.alphaPulse(0.4f, repeatCount = -1)
                    )
                )
                // The card uses the same timing as the row but pulses its placeholder root instead
                // of a shimmer view.
                set.startDelay = Random.nextLong(0L, 200L)
                set.duration = Random.nextLong(400L, 800L)
                set
            }
            else -> {
                val fragment = captured as MarketFragment
                // The bound reference passes this fragment's onRefreshClickListener as the empty
                // state's refresh action.
                MarketEmptyState(fragment, fragment::onRefreshClickListener)
            }
        }
    }
}
