/*
 * Supplies values built on demand for several screens, one per instance chosen by actionCode. It
 * yields adapters, controllers, a looked-up view or dimension, or a combined price stream. Code 5
 * instead starts a feed load or resets a details presenter. invoke takes no input. target is cast
 * to what the branch needs, and a wrong type fails at the cast.
 */
package app.ui.factory

import actions.CommonActionHandler
import androidx.constraintlayout.widget.ConstraintLayout
import assets.AssetsActionHandler
import cards.CardAdapter
import subscriptions.Disposables.dispose
import feed.FeedLoadedHandler
import feed.FeedPageFilter
import feed.FeedPageMapper
import feed.FeedViewModel
import app.adapter.FeedAdapter as FilterParametersAdapter
import activityfilter.ActivityFilterFragment
import io.reactivex.rxjava3.functions.Action as Runner
import io.noone.ui_components.ui.LockedBalanceButton
import io.reactivex.rxjava3.core.BackpressureStrategy as a_2
import io.reactivex.rxjava3.core.Flowable as h_2
import layouts.SectionLayout
import operators.StreamToSingle as WrappedSingle
import portfolio.PortfolioDetailsFragment
import portfolioui.PortfolioArgs
import portfolioui.PortfolioDetailsController
import pricing.PriceViewModel
import rows.RowAdapter
import schedulers.RxSchedulers.observeOnUi
import schedulers.RxSchedulers.subscribeOnWorker
import sections.SectionController
import io.reactivex.rxjava3.internal.operators.single.SingleMap as ChainedSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally as FinallySingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess as PeekedSingle
import steps.StepActionHandler

// One instance supplies one value, chosen by actionCode.
class ViewSupplier(val target: Any, val actionCode: Int) : () -> Any? {
    override fun invoke(): Any? {

        return when (actionCode) {
            // A new RowAdapter is built on every call.
            0 -> RowAdapter((target as RowsFragment))
            1 -> (target as LockedBalanceButton).findViewById<ConstraintLayout>(2131362490)
            2 -> (target as CardAdapter.CardViewHolder).binding.root.resources.getDimensionPixelOffset(2131165199)
            3 -> {
                val viewModel = target as PriceViewModel
                // combineLatest waits until prices and settings have each emitted once. Settings
                // changes become a Flowable that keeps only the newest item under backpressure.
                h_2.combineLatest(
                    viewModel.priceSource.observe(),
                    viewModel.settings.store.changes().toFlowable(a_2.LATEST),
                    PriceViewModel.PriceCombiner.INSTANCE
                )
            }

            6 -> {
                val layout = target as SectionLayout
                SectionController(layout)
            }

            4 -> {
                val fragment = target as ActivityFilterFragment

                val context = fragment.requireContext()

                // requireContext throws IllegalStateException when the fragment isn't attached.
                // The three method references bind this fragment.
                FilterParametersAdapter(
                    fragment::onWalletParameterClick,
                    fragment::onResetParametersClick,
                    fragment::onFilterParameterClick,
                    context
                )
            }

            // The fixed-rate details' retry after a failed quote (app.eltetro.DetailsPresenter.getErrorSource), as the float-rate
            // details' (refresh.RefreshAction kind 1): the exchange button goes back to loading and is enabled again.
            5 -> if (target is app.eltetro.DetailsPresenter) target.resetLoading() else {
                val viewModel = target as FeedViewModel
                val current = viewModel.loadDisposable
                // A running load is disposed first, so only the newest load can update the feed.
                if (current != null) {
                    dispose(current)
                }
                val items = WrappedSingle(viewModel.feedRepository.observeItems())
                // Items go through StepActionHandler code 7, FeedPageMapper and FeedPageFilter
                // under subscribeOnWorker. CommonActionHandler code 6 peeks the result after
                // observeOnUi.
                val stepped = ChainedSingle(items, StepActionHandler(viewModel, 7))
                val mapped = ChainedSingle(stepped, FeedPageMapper(viewModel))
                val scheduled = observeOnUi(subscribeOnWorker(ChainedSingle(mapped, FeedPageFilter(viewModel))))
                val peeked = PeekedSingle(scheduled, CommonActionHandler(viewModel, 6))
                // SingleDoFinally runs onLoadFinished after success, error or disposal.
                val onFinished = Runner { viewModel.onLoadFinished() }
                // The subscription is stored so the next call can dispose it. FeedLoadedHandler
                // gets the page, and AssetsActionHandler code 1 gets any error.
                viewModel.loadDisposable = FinallySingle(peeked, onFinished)
                    .subscribe(FeedLoadedHandler(viewModel), AssetsActionHandler(viewModel, 1))
                Unit
            }

            else -> {
                // Any other code builds a details controller from the fragment's PortfolioArgs.
                val fragment = target as PortfolioDetailsFragment
                val value = fragment.args.value as PortfolioArgs
                PortfolioDetailsController(value, fragment)
            }
        }

    }
}
