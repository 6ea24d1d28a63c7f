/*
 * Handles three callbacks chosen by caseIndex. Case 0 restyles a fee item holder from a
 * ScreenState and pushes true or false into the fee presenter's customFeeState. Case 1 turns asset
 * entries into BrareNiaDataModel values, pairing each entry with a matching asset and its loaded
 * resources. The last case filters typed amount text before passing it on.
 */
package app.fee

import io.noone.androidwallet.R
import app.assets.AssetEntry
import app.asset4.Asset
import app.brarenia.BrareNiaDataModel
import app.brarenia.BrareNiaViewModel
import app.common.Optional
import app.bundle.keepDigitsAndDot
import app.pm.update as bind
import app.state.ScreenState
import app.ui.binding.FeeItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import app.ui.holder2.SendInputViewHolder
import bindings.ExchangeInputBinding as EditTextHolder
import app.media.ViewUtils

class FeeStateObserver(
    private val caseIndex: Int,
    private val owner: Any,
    private val host: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val state = value as ScreenState
                val holder = owner as BindingHolder<*, *>
                val fragment = host as FeeScreenFragment
                when (state) {
                    is ScreenState.Idle -> {
                        // Empty or whitespace-only input counts as absent. The !! throws
                        // NullPointerException if the EditText returns null text.
                        val text =
                            (holder.binding as FeeItemBinding).etCustomFeeValue.text!!
                                .takeIf { it.isNotBlank() }
                        if (text != null) {
                            ViewUtils.setBackground(2130968947, (holder.binding as FeeItemBinding).clFeeValue)
                        } else {
                            ViewUtils.setBackground(2130968678, (holder.binding as FeeItemBinding).clFeeValue)
                        }
                        // Idle and Error both push false; only the remaining states push true.
                        fragment.presenter.customFeeState.bind(false)
                    }
                    is ScreenState.Error -> {
                        (holder.binding as FeeItemBinding).tvDescription.text = state.message
                        // An error replaces the description with the message and recolours it. The
                        // else branch restores the default description text and the secondary
                        // colour.
                        ViewUtils.setTextColor((holder.binding as FeeItemBinding).tvDescription, 2130968946)
                        ViewUtils.setBackground(2130968947, (holder.binding as FeeItemBinding).clFeeValue)
                        fragment.presenter.customFeeState.bind(false)
                    }
                    else -> {
                        (holder.binding as FeeItemBinding).tvDescription.setText(R.string.normal_fee_description)
                        ViewUtils.setTextColor((holder.binding as FeeItemBinding).tvDescription, android.R.attr.textColorSecondary)
                        ViewUtils.setBackground(2130968678, (holder.binding as FeeItemBinding).clFeeValue)
                        fragment.presenter.customFeeState.bind(true)
                    }
                }
                Unit
            }
            1 -> {
                val payload = value as List<*>
                payload.map { element ->
                    val entry = element as AssetEntry
                    // firstNotNullOfOrNull gives the first asset whose identifier is in entry.ids,
                    // or null when none matches. The null is still wrapped in Optional, so every
                    // entry yields one model.
                    val idMatch = (owner as List<*>).firstNotNullOfOrNull { asset ->
                        if ((asset as Asset).identifier in entry.ids) {
                            asset
                        } else {
                            null
                        }
                    }
                    val dataModel = idMatch
                    // Resources are loaded for every entry, even when no asset matched.
                    val loaderResult = (host as BrareNiaViewModel).resources.load(entry)
                    BrareNiaDataModel(Optional(dataModel), loaderResult)
                }
            }
            else -> {
                val text = value as String
                val filtered = keepDigitsAndDot(text)
                // Text that survives filtering unchanged goes to the amount listener. Otherwise
                // the field is rewritten with the filtered text and the cursor is placed at its
                // end, and the listener is not called from this branch.
                if (text == filtered) {
                    (owner as SendInputViewHolder).sendAmountChangeListener(text)
                } else {
                    with(host as EditTextHolder) {
                        editText.setText(filtered)
                        editText.setSelection(filtered.length)
                    }
                }
                Unit
            }
        }
}
