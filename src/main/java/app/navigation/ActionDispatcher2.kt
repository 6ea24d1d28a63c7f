/*
 * Turns one input value into an action chosen by the `kind` given at construction, using the
 * stored `target`. Kinds 0 and 1 wrap an incoming `Observable` in an `ObservableAction` together
 * with a handler built from the target. Kinds 2 to 5 take a `Boolean` and toggle views in the
 * target fragment's binding. Any other kind treats the input as a picked country and publishes the
 * country and state selection on the target model's streams.
 */
package app.navigation

import app.navigation.ScreenActionHandler
import app.transaction.preview.TransactionPreviewPm
import app.ui.binding.ScreenHistoryBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.ToolbarScreenBinding
import app.qualatia.QualaTiaBinding
import app.exchange4.SendFragment
import app.main.rx.CheckPinFragment
import app.toolbar.ToolbarScreenFragment
import app.exchange.ui2.StateSelectorDataModel
import app.exchange.ui2.CountrySelectorDataModel
import app.wallet.selector.WalletItemListModel
import screen.ScreenPresenter
import app.media.ViewUtils
import app.media.hide
import app.media.invisible
import app.media.setVisibleIf
import app.media.show
import app.optional.OptionalValue
import app.rx.ObservableAction
import app.rx.functions.RxFunctions
import io.noone.account_connect.ui.QualaTiaFragment
import io.reactivex.rxjava3.core.Observable

/**
 * `kind` is fixed per instance, so every `invoke` on one object runs the same branch; `target` and
 * the argument are cast to that branch's types, and a mismatch throws `ClassCastException`.
 */
class ActionDispatcher2(
    private val target: Any,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        // Kinds 0 to 5 are matched exactly; every other value, negative ones included, reaches the
        // country-selection branch.
        return when (kind) {
            0 -> {
                ObservableAction(
                    it as Observable<Any?>,
                    BaseWalletViewModel.ActionDispatcher(target as BaseWalletViewModel),
                    RxFunctions.ActionMapper
                )
            }

            1 -> {
                ObservableAction(
                    it as Observable<Any?>,
                    ScreenActionHandler(target as TransactionPreviewPm, 0),
                    RxFunctions.ActionMapper
                )
            }

            2 -> {
                val enabled = it as Boolean
                val fragment = target as QualaTiaFragment
                // True shows the progress bar and empties the label; false hides the bar and puts
                // the string resource text back into the label.
                if (enabled) {
                    ((fragment.binding as QualaTiaBinding).pbProgress).show()
                    (fragment.binding as QualaTiaBinding).label.text = ""
                } else {
                    ((fragment.binding as QualaTiaBinding).pbProgress).hide()
                    (fragment.binding as QualaTiaBinding).label.text = fragment.getString(2131951645)
                }
                Unit
            }

            3 -> {
                val collapsed = it as Boolean
                val fragment = target as ToolbarScreenFragment
                // When collapsed, the back button and small title are shown and the large title is
                // hidden; otherwise the back button and small title use `invisible()` rather than
                // `hide()`.
                if (collapsed) {
                    ((fragment.binding as ToolbarScreenBinding).btBack).show()
                    ((fragment.binding as ToolbarScreenBinding).tvTitleSmall).show()
                    ((fragment.binding as ToolbarScreenBinding).tvToolbarTitle).hide()
                } else {
                    ((fragment.binding as ToolbarScreenBinding).btBack).invisible()
                    ((fragment.binding as ToolbarScreenBinding).tvTitleSmall).invisible()
                    ((fragment.binding as ToolbarScreenBinding).tvToolbarTitle).show()
                }
                Unit
            }

            4 -> {
                if (it as Boolean) {
                    val binding = ((target as CheckPinFragment).binding) as MainScreenBinding
                    // Fade-in gets an explicit 100 ms duration, while fade-out below uses whatever
                    // default `fadeOut` has.
                    ViewUtils.fadeIn(binding.contentLayout, 100L)
                } else {
                    ViewUtils.fadeOut(((target as CheckPinFragment).binding as MainScreenBinding).contentLayout)
                }
                Unit
            }

            5 -> {
                val visible = it as Boolean
                val fragment = target as SendFragment
                // The chooser's x is truncated to whole pixels and the tooltip's left margin is
                // that x minus 108 dp; for example, x = 400 px at density 3 gives 400 − 324 = 76
                // px.
                val x = (fragment.binding as ScreenHistoryBinding).aChooser.container.x.toInt()
                ViewUtils.setMargins((fragment.binding as ScreenHistoryBinding).tooltip, x - ViewUtils.dp(108), 0, 0, 0)
                ((fragment.binding as ScreenHistoryBinding).tooltip).setVisibleIf(visible)
                Unit
            }

            else -> {
                // Country, then state, then the `selectionDone` signal are pushed in this order,
                // so a listener on `selectionDone` fires after both selections were accepted.
                val country = (it as CountrySelectorDataModel)
                val viewModel = (target as WalletItemListModel)
                val streams = viewModel.streams
                streams.selectedCountry.accept(OptionalValue(country))
                // Fall back to the first state of the country when none is selected
                val state: StateSelectorDataModel? = country.state?.let { StateSelectorDataModel(it) }
                    ?: country.country.states?.firstOrNull()?.let { StateSelectorDataModel(it) }
                // When neither the country nor its list yields a state, `OptionalValue` is given
                // null.
                viewModel.streams.selectedState.accept(OptionalValue(state))
                viewModel.streams.selectionDone.accept(Unit)
                // Inputs are bound with the model's repository only after all three stream values
                // have been accepted.
                ScreenPresenter.bindInputs(viewModel.repository)
                Unit
            }
        }
    }
}
