/*
 * Dispatches one argument to one of seven behaviours chosen by the kind number fixed at
 * construction, casting target and argument to the types that kind expects. Kinds 0 and 4 wrap an
 * Observable in an ObservableAction. Kind 1 builds a date-range filter for a transaction history,
 * kind 2 builds exchange preview content, and kind 3 refreshes an asset list's loader row. The
 * remaining kinds set a send button label or dismiss a fragment. Mismatched target or argument
 * types throw ClassCastException.
 */
package app.fee

import app.common.Optional
import app.exchange3.ExchangeDetailsContent
import app.exchange3.PreviewDetailsModel
import app.exchangedetails.presentation.AlertController2
import filter.FilterDateParameterData as DateFilterParameterData
import filter.FilterDataSingle
import app.functions.Functions
import app.history.HistoryPresenter
import app.inbox2.AssetDetailViewModel
import app.mainscreen.MainPresenter
import app.observable.ObservableAction
import app.filter.FilterCalendarDateModel as FilterOption
import app.rx.ActionUtils
import transactions.BaseTransaction2 as Transaction
import app.databinding.FragmentAssetSendBinding as AssetSendBinding
import app.ui.send2.AssetSendFragment
import app.core.ActionDispatcher
import app.market.assetnetwork.NorroNexFragment
import app.wallet.send.ButtonLabel
import io.reactivex.rxjava3.core.Observable as o_2
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class TransferDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val emptyAction = Functions.EMPTY_ACTION
        // Any kind outside 0 to 5 takes the else branch, which expects Unit and dismisses the
        // NorroNexFragment target.
        when (kind) {
            0 -> {
                val shared = p1 as o_2<Any?>
                val presenter = target as FeePresenter
                return ObservableAction(shared, FlagForwarder(presenter), emptyAction)
            }
            1 -> {
                val list = p1 as List<*>
                val title = (target as HistoryPresenter).resourcesRepository.getString(2131952002)
                // Stays null only for an empty list, which makes the range start today.
                var earliest: Long? = null
                val initial = Optional<FilterOption>(null)
                val filter = FilterDataSingle(initial)
                // earliest timestamp among the transactions
                val iterator = list.iterator()
                // Linear minimum scan: timestamps 5000, 2000, 9000 leave acc at 2000. Each element
                // must be a transaction or the cast throws.
                if (iterator.hasNext()) {
                    var acc = (iterator.next() as Transaction).timestamp
                    while (iterator.hasNext()) {
                        val next = (iterator.next() as Transaction).timestamp
                        if (acc > next) {
                            acc = next
                        }
                    }
                    earliest = acc
                }
                val from = if (earliest != null) {
                    // The timestamp is read as epoch milliseconds and converted in the device's
                    // default time zone, so one instant can fall on different dates in different
                    // zones.
                    Instant.ofEpochMilli(earliest).atZone(ZoneId.systemDefault()).toLocalDate()
                } else {
                    LocalDate.now()
                }
                // The range ends on today's date; with an empty list both ends are today.
                val to = LocalDate.now()
                val m = DateFilterParameterData(title, filter, from, to)
                // Selection starts at the model's defaultFilter, while the filter itself comes
                // from an empty Optional.
                m.selection = m.defaultFilter
                return m
            }
            2 -> {
                val model = p1 as PreviewDetailsModel<Any?, Any?>
                val additional = model.additional.value
                val controller = target as AlertController2<Any?, Any?>
                val content: ExchangeDetailsContent
                // With additional data the controller's previewMapper converts the whole model.
                // Otherwise the factory builds content from the controller's assets and fiat price
                // plus the model's details, wallet, rate and selected option.
                if (additional != null) {
                    content = controller.previewMapper().invoke(model) as ExchangeDetailsContent
                } else {
                    val factory = controller.previewFactory()
                    val rate = model.rate
                    val selectedOption = model.selectedOption
                    content = factory.buildPreview(controller.fromAsset, controller.toAsset, model.details, controller.fiatPrice, model.sendWallet, rate, selectedOption)
                }
                return content
            }
            3 -> {
                val gated = p1 as Boolean
                val viewModel = target as AssetDetailViewModel
                val builder = viewModel.listAdapter
                // Set before buildItems, so the list published to listState is built after the new
                // flag value is in place.
                builder.showPageLoader = gated
                val items = builder.buildItems()
                ActionUtils.publishList(viewModel.listState, items)
                return Unit
            }
            4 -> {
                val shared = p1 as o_2<Any?>
                val viewModel = target as MainPresenter
                // Pairs the Observable with ActionDispatcher kind 15 for the main presenter, plus
                // the empty action.
                return ObservableAction(shared, ActionDispatcher(viewModel, 15), emptyAction)
            }
            5 -> {
                val label = p1 as ButtonLabel
                val binding = (target as AssetSendFragment).binding!! as AssetSendBinding
                // Uses the primary button's applyLabel, whereas ActionDispatcher2's else branch
                // sets the secondary button through setLabel.
                binding.primaryButton.applyLabel(label)
                return Unit
            }
            else -> {
                p1 as Unit
                val dialog = target as NorroNexFragment
                dialog.dismiss()
                return Unit
            }
        }
    }
}
