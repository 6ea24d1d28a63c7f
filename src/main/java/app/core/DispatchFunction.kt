/*
 * Adapts many unrelated callbacks to one function type. kind picks the branch, target is cast to
 * that branch's owner, and the argument is cast to what that branch expects, so a mismatched pair
 * fails with ClassCastException. Branches that only update views or start work return Unit. Stream
 * branches return the same observable wrapped with a side-effect step, and lookup branches return
 * the value they find. The else branch takes every kind not listed, not just 9.
 */
package app.core

import android.widget.TextView
import app.actions.PmActionConsumer
import app.alerts2.LockOption as AuthMethod
import app.assets.AssetItemBinder
import app.assets.AssetItemClickListener
import app.assets.AssetsAdapterCallbacks
import app.connect.databinding.FragmentQualaTiaBinding
import app.databinding.FragmentSettingsBinding
import app.databinding.ItemAssetBinding
import app.events.EventsPm
import app.exchange.screen.ApproveScreenState
import app.exchange.ui2.CountrySelectorDataModel as CountryItem
import app.feed.FeedPm
import app.history.HistoryPm
import app.portfolio.PortfolioPm
import app.portfolio.section.SectionItem
import app.presentation.trigger
import app.result.RequestState
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import app.settings.SettingsFragment
import app.settings.SettingsState
import app.swap.SwapPm
import app.swap.fallback.SwapFallbackFunction
import app.swap.mapping.SwapMapperFunction
import app.swap.state.SwapStateConsumer
import app.media.hide
import app.media.show
import com.google.android.material.button.MaterialButton
import io.noone.account_connect.ui.QualaTiaFragment
import io.reactivex.rxjava3.core.Observable

class DispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val target = this.target
        when (kind) {
            0 -> {
                val result = o as RequestState<*>
                val viewModel = target as DexApproveViewModel
                when (result) {
                    is RequestState.Data -> {
                        val params = viewModel.approveParams
                        // Each Data result starts the approve call on the IO scheduler, with
                        // results delivered on the main thread, and stores the new disposable on
                        // the view model in place of the reference held there.
                        viewModel.approveDisposable = viewModel.approveUseCase
                            .approve(viewModel.approveRequest, params)
                            .subscribeOnIo()
                            .observeOnMain()
                            .subscribe(ApproveResultConsumer(viewModel), ApproveErrorConsumer)
                    }
                    is RequestState.Error -> viewModel.stateRelay.accept(viewModel.toErrorState(result.error))
                    is RequestState.Loading -> viewModel.showProgress.trigger()
                    is RequestState.Empty -> viewModel.stateRelay.accept(ApproveScreenState.Dismissed)
                }
                return Unit
            }
            1 -> {
                val observable = o as Observable<*>
                val consumer = PmActionConsumer(target as EventsPm, 2)
                // doOnNext leaves items unchanged; the consumer runs on each one as it passes.
                return observable.doOnNext(consumer)
            }
            2 -> {
                val holder = o as g7.a_2<*, *>
                holder.bind(AssetItemBinder(holder, 0))
                (holder.binding as ItemAssetBinding).container.setOnClickListener(
                    AssetItemClickListener(0, holder, target as AssetsAdapterCallbacks)
                )
                return Unit
            }
            3 -> {
                val enabled = o as Boolean
                val fragment = target as QualaTiaFragment
                // binding!! throws if the fragment's binding is null, so this branch must only run
                // while the view exists.
                val binding = fragment.binding!! as FragmentQualaTiaBinding
                binding.btnConnect.isEnabled = enabled
                val binding2 = fragment.binding!! as FragmentQualaTiaBinding
                // The button stays visible but is dimmed to 0.7 alpha while disabled and restored
                // to full opacity when enabled.
                binding2.btnConnect.alpha = if (enabled) 1.0f else 0.7f
                return Unit
            }
            4 -> {
                val state = o as SettingsState
                val ordinal = state.accountType.ordinal
                val fragment = target as SettingsFragment
                // Only account types with ordinals 0, 6 and 7 can see a logout control; for all
                // others both the text and the button are hidden.
                if (ordinal != 0 && ordinal != 6 && ordinal != 7) {
                    val tvLogout: TextView = (fragment.binding!! as FragmentSettingsBinding).content.tvLogout
                    tvLogout.hide()
                    val btLogout: MaterialButton = (fragment.binding!! as FragmentSettingsBinding).btLogout
                    btLogout.hide()
                } else {
                    val pass = AuthMethod.PASS
                    // With PASS as the auth method the button is shown and the text hidden; any
                    // other method shows the text instead, so exactly one of the two is visible.
                    if (state.authMethod == pass) {
                        val btLogout: MaterialButton = (fragment.binding!! as FragmentSettingsBinding).btLogout
                        btLogout.show()
                        val tvLogout: TextView = (fragment.binding!! as FragmentSettingsBinding).content.tvLogout
                        tvLogout.hide()
                    } else {
                        val tvLogout: TextView = (fragment.binding!! as FragmentSettingsBinding).content.tvLogout
                        tvLogout.show()
                        val btLogout: MaterialButton = (fragment.binding!! as FragmentSettingsBinding).btLogout
                        btLogout.hide()
                    }
                }
                return Unit
            }
            5 -> {
                val index = o as String
                // Finds the position of the section item whose key equals the argument.
                // indexOfFirst yields -1 when none matches, and takeIf turns that into null, so
                // callers get an index or null.
                return (target as PortfolioPm).state.items
                    .indexOfFirst { it is SectionItem && it.key == index }
                    .takeIf { it != -1 }
            }
            6 -> {
                val observable = o as Observable<*>
                val consumer = HistoryPm.RefreshConsumer(target as HistoryPm)
                return observable.doOnNext(consumer)
            }
            7 -> {
                val observable = o as Observable<*>
                val pm = target as SwapPm
                val mapper = SwapMapperFunction(pm, 2)
                // concatMapSingle runs the mapper's Single for one item at a time in arrival
                // order, then the filter drops some results before the consumer sees them.
                val source = observable.concatMapSingle(mapper).filter(SwapFallbackFunction(pm, 4))
                val consumer = SwapStateConsumer(pm, 6)
                return source.doOnNext(consumer)
            }
            8 -> {
                val observable = o as Observable<*>
                val consumer = FeedPm.ReloadConsumer(target as FeedPm)
                return observable.doOnNext(consumer)
            }
            else -> {
                val code = o as String
                // first throws NoSuchElementException when no country has the given code.
                return (target as List<CountryItem>).first { it.country.code == code }
            }
        }
    }
}
