/*
 * Each instance holds one fixed integer code, and every call runs the single branch for that code
 * against receiver. Every branch casts receiver and the argument to the types it expects, so a
 * mismatched pair fails with ClassCastException when invoked. Several branches return the given
 * Observable with a map, doOnNext or doOnSubscribe step added, so they run nothing until
 * subscribed. Most others change views, lists or dialogs and return Unit, and branch 12 returns an
 * Int. Any code without its own branch, negative ones included, falls to the TransferPresenter
 * doOnSubscribe branch.
 */
package app.fee

import about.AboutScreen
import app.about.ui.AboutAdapter
import actions2.TxDetailsAdapter as ActionItemsAdapter
import app.alerts3.AlertScreenFragment
import app.inbox2.AssetDetailViewModel
import app.backup2.BackupConfirmFragment
import app.eltetro.ElteTroFragment
import app.history.HistoryPresenter
import io.noone.androidwallet.R
import app.ui.binding.ErrorBinding
import app.ui.binding.LockedBalanceBinding
import io.noone.androidwallet.databinding.ViewSendBottomSheetBinding as OutgoingMessageBinding
import io.noone.androidwallet.databinding.ScreenSecurityBinding as PreferencesBinding
import io.reactivex.rxjava3.core.Observable
import main.ClickSubscriber
import main.MainFragment
import app.mainscreen.MainPresenter
import app.media.colorFromAttr
import media.focus
import app.media.hide
import app.media.show
import app.media.showKeyboard
import processing.ProcessingErrorDialog
import app.pm.update as publish
import app.settings.security.SecurityFragment
import app.settings.security.SecurityLevel
import app.ui.send2.AssetSendFragment
import transfer.TransferPresenter
import app.elneren.confirm.WpConfirmDialogFragment

// Runs one of several small callbacks, selected by [caller], against [receiver].
class MultiActionHandler(val receiver: Any?, val caller: Int) : (Any?) -> Any? {

    /**
     * The generic casts are unchecked: element types are erased, so a wrong element type only
     * fails later where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? =
        when (caller) {
            // Each emission is mapped by FeeMapper first, so FeeOtpConsumer sees the mapped value,
            // not the raw one.
            0 -> {
                val viewModel = receiver as FeePresenter
                (it as Observable<Any>).map(FeeMapper(viewModel)).doOnNext(FeeOtpConsumer(viewModel))
            }
            1 -> {
                // List<Nothing> erases to List, so it can be passed to a submitList of any element
                // type without checking elements.
                val coins = it as List<Nothing>
                val fragment = receiver as BackupConfirmFragment
                fragment.adapter.submitList(coins)
                Unit
            }
            // The consumer runs once for each subscription, not for each item.
            2 -> (it as Observable<Any>).doOnSubscribe(HistoryPresenter.FilterCloseConsumer(receiver as HistoryPresenter))
            3 -> {
                val frag = receiver as ElteTroFragment
                // Each call shows a new dialog instance on the parent's manager under the same
                // tag.
                ProcessingErrorDialog().show(frag.parentFragmentManager, "ProcessingErrorDialog")
                Unit
            }
            // The flag is set before buildItems runs, so the published items already reflect the
            // error state.
            4 -> {
                val err = it as Boolean
                val vm = receiver as AssetDetailViewModel
                val builder = vm.listAdapter
                builder.hasError = err
                vm.listState.publish(builder.buildItems())
                Unit
            }
            5 -> {
                val useFiat = it as Boolean
                val frag = receiver as AlertScreenFragment
                frag.updateFiatMode(useFiat)
                Unit
            }
            // StrongLevel gives the strong text in green, SuperStrongLevel darkGreen, MediumLevel
            // orange; any other level gets the weak text in red.
            6 -> {
                val level = it as SecurityLevel
                val frag = receiver as SecurityFragment
                val map = frag.viewBinding as PreferencesBinding
                if (level is SecurityLevel.StrongLevel) {
                    map.tvSecurityLevel.setText(R.string.security_level_strong)
                    map.tvSecurityLevel.setTextColor(frag.requireContext().colorFromAttr(R.attr.green))
                } else if (level is SecurityLevel.SuperStrongLevel) {
                    map.tvSecurityLevel.setText(R.string.security_level_super_string)
                    map.tvSecurityLevel.setTextColor(frag.requireContext().colorFromAttr(R.attr.darkGreen))
                } else if (level is SecurityLevel.MediumLevel) {
                    map.tvSecurityLevel.setText(R.string.security_level_medium)
                    map.tvSecurityLevel.setTextColor(frag.requireContext().colorFromAttr(R.attr.orange))
                } else {
                    map.tvSecurityLevel.setText(R.string.security_level_weak)
                    map.tvSecurityLevel.setTextColor(frag.requireContext().colorFromAttr(R.attr.red))
                }
                Unit
            }
            // Stops the pull-to-refresh spinner.
            7 -> {
                val frag = receiver as MainFragment
                val fragment = frag.binding as LockedBalanceBinding
                fragment.swipeRefresh.isRefreshing = false
                Unit
            }
            // The consumer runs at subscription time.
            8 -> (it as Observable<Any>).doOnSubscribe(ClickSubscriber(receiver as MainPresenter))
            // Puts the dialog in the state for an invalid sender: new title, warning hidden,
            // layoutCyleVan shown with only tvTextOne visible, progress stopped.
            9 -> {
                val frag = receiver as WpConfirmDialogFragment
                val view = frag.binding as OutgoingMessageBinding

                view.tvTitle.setText(R.string.wp_confirmTitle)
                view.layoutWarning.root.hide()
                view.layoutCyleVan.root.show()
                view.progressView.stop()

                view.layoutCyleVan.tvCyleVanAlert.hide()
                view.layoutCyleVan.tvTextTwo.hide()

                view.layoutCyleVan.tvTextOne.text = frag.getString(R.string.wp_invalidFrom)
                Unit
            }
            // Gives etInput focus before asking for the soft keyboard.
            10 -> {
                val frag = receiver as AssetSendFragment
                val b = frag.binding as ErrorBinding
                b.etInput.focus()
                b.etInput.showKeyboard()
                Unit
            }
            11 -> {
                val items = it as List<Nothing>
                // Same list hand-off as branch 1, but for the screen's own adapter.
                val adapter = receiver as AboutScreen
                val listAdapter = adapter.adapter
                listAdapter.submitList(items)
                Unit
            }
            // Returns the dimension in pixels instead of Unit; getDimensionPixelOffset drops the
            // fraction, so 8.6px becomes 8.
            12 -> {
                val resId = it as Int
                val view = receiver as ActionItemsAdapter.ActionItemViewHolder
                view.binding.root.resources.getDimensionPixelOffset(resId)
            }
            else -> (it as Observable<Any>).doOnSubscribe(TransferPresenter.ProgressConsumer(receiver as TransferPresenter))
        }
}
