/*
 * Holds one callback per selector: `selector` decides how `target` and `value` are cast and which
 * screen is updated. A caller must pair each selector with the matching target and value types, or
 * the casts throw ClassCastException. Selectors 0 to 6 change views and return Unit. Any other
 * selector ignores `value`, reads the title from a wallet item list model and returns an
 * ErrorState.
 */
package app.qualatia

import app.media.setVisibleIf
import app.dapp.DappListUiModel
import app.exchange4.SendFragment
import app.history.HistoryFragment
import app.inbox2.InboxDetailsFragment
import app.main.rx.CheckPinFragment
import app.media.DimensionUtils
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.passcode.PasscodeOptionsBinder
import app.passcode.PasscodeOptionsFragment
import app.shimmer.CollectionUtils
import app.wallet.send.ButtonLabel
import app.wallet.selector.AssetSelectionListModel as WalletItemListModel
import dapp.collection.ui.DappCollectionFragment
import app.state.ErrorState
import app.rows.EmptyRow
import io.noone.account_connect.ui.QualaTiaFragment
import io.noone.account_connect.ui.QualaTiaViewModel
import android.view.ViewGroup
import android.widget.ImageView
import app.passcode.PasscodeOptionViewItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import io.noone.androidwallet.databinding.ItemPasscodeOptionBinding

class QualaTiaUiObserver(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            0 -> {
                // A null value means the error was cleared, and a non-null value carries two
                // resource ids where 0 means absent.
                val error = value as QualaTiaViewModel.ErrorMessage?
                val ui = target as QualaTiaFragment
                val animator = ui.errorAnimator
                if (error == null) {
                    // Plays the fade backwards, and the attached listener hides the error view
                    // once that run ends.
                    animator.reverse()
                    animator.addListener(HideErrorViewListener(ui))
                    val b = ui.binding!!
                    b.tvErrorText.hide()
                } else {
                    val errorRes = error.errorRes
                    val textRes = error.textRes
                    // The secondary text is shown only for a non-zero resource and is hidden
                    // otherwise.
                    if (textRes != 0) {
                        val b2 = ui.binding!!
                        b2.tvErrorText.setText(textRes)
                        ((ui.binding!!).tvErrorText).show()
                    } else {
                        ((ui.binding!!).tvErrorText).hide()
                    }
                    if (errorRes != 0) {
                        val b3 = ui.binding!!
                        b3.tvError.setText(errorRes)
                        b3.tvError.show()
                        // Fades the error view in, and ErrorFadeListener drives its alpha.
                        animator.start()
                    } else {
                        (ui.binding!!).tvError.setText("")
                        animator.reverse()
                        animator.addListener(HideErrorViewOnEndListener(ui))
                    }
                }
                Unit
            }
            1 -> {
                val visible = value as Boolean
                val ui = target as HistoryFragment
                // When the view is hidden, the container is pulled up by 20dp and the title is
                // hidden. Nothing here restores them when the value becomes true again.
                if (!visible) {
                    val b = ui.binding!!
                    val lp = b.container.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = DimensionUtils.dpToPx(-20)
                    b.container.setLayoutParams(lp)
                    b.tvToolbarTitle.hide()
                }
                val b2 = ui.binding!!
                b2.gToolbar.setVisibleIf(visible)
                val b3 = ui.binding!!
                b3.tilSearch.setVisibleIf(visible)
                Unit
            }
            2 -> {
                val state = value as Int
                val ui = target as CheckPinFragment
                // The first `state` dots get one image and the rest get the other. For example,
                // state 2 with four dots gives indices 0 and 1 the first image and indices 2 and 3
                // the second.
                val dotList = ui.pinDots.value as List<ImageView>
                var index = 0
                for (view in dotList) {
                    if (state > index) {
                        view.setImageResource(2131231078)
                    }
                    // This is the complement of the check above (state <= index), so each dot is
                    // set exactly once.
                    if (state < index + 1) {
                        view.setImageResource(2131231077)
                    }
                    index++
                }
                Unit
            }
            3 -> {
                // the element type is the one the adapter expects
                val items = value as List<Nothing>
                val ui = target as InboxDetailsFragment
                ui.adapter.submitList(items)
                Unit
            }
            4 -> {
                val binding = value as AdapterDelegateViewBindingViewHolder<PasscodeOptionViewItem, ItemPasscodeOptionBinding>
                val ui = target as PasscodeOptionsFragment
                // The view holder is bound through a binder built from the holder and the
                // fragment.
                binding.bind(PasscodeOptionsBinder(binding, ui))
                Unit
            }
            5 -> {
                val model = value as DappListUiModel
                val ui = target as DappCollectionFragment
                // Replaces the adapter's items with the model's list on every update.
                ui.adapter.items = model.dappList
                Unit
            }
            6 -> {
                val label = value as ButtonLabel
                val ui = target as SendFragment
                // Empty and Text each select a different hint attribute for the memo field.
                if (label == ButtonLabel.Empty) {
                    val b = ui.binding!!
                    ViewUtils.setHintRes(2130969042, b.memoLayout.etMemo)
                } else if (label is ButtonLabel.Text) {
                    val b2 = ui.binding!!
                    ViewUtils.setHintRes(2130968947, b2.memoLayout.etMemo)
                } else {
                    // Any other label subtype fails loudly instead of leaving the hint unchanged.
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                val model = target as WalletItemListModel
                // Wraps the model's error title with the id "-1" and a list whose only row is
                // EmptyRow.
                ErrorState(model.errorTitle, "-1", CollectionUtils.wrapSingleton(EmptyRow))
            }
        }
    }
}
