/*
 * Bundles five unrelated callbacks behind one function type, picking the behaviour by caseIndex
 * and casting owner and value to what that case needs. Case 0 binds a fee row into a
 * FeeItemBinding. Cases 1 to 3 tint a view, show or hide a description, or hand a picked item to a
 * dialog callback. The last case finds the quantity of one unit in an ADA transaction output.
 * Every case returns Unit except the last, which returns a BigInteger.
 */
package app.fee

import io.noone.androidwallet.R
import android.view.View
import app.ada.AdaAddress
import app.alerts2.Fee
import app.main.rx.CheckPinFragment
import app.args.NorroNexDialog
import app.norronex.NorroNexItem
import app.state.FeeListState
import app.ui.adapter.HolderClickListener
import app.ui.binding.FeeItemBinding
import io.noone.androidwallet.databinding.ScreenPinBinding as PinScreenBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import app.media.DimensionUtils as DisplayUtils
import app.media.ViewUtils
import app.media.hide
import app.media.invisible
import app.media.show
import io.noone.ui_components.ui.AssetActionRoundButton
import java.math.BigInteger

class FeeDelegateCallbacks(
    private val owner: Any,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // The list is only cast, never read. A value that is not a List throws
                // ClassCastException before any view is touched.
                value as List<*>
                val holder = owner as BindingHolder<*, *>
                val binding = holder.binding as FeeItemBinding
                val item = holder.item
                val loaded = item as FeeListState.FeeRowStateAlt
                with(binding) {
                    titleText.text = loaded.title
                    subtitleText.text = holder.getString(R.string.fee_screen_subtitle)
                    tvDescription.text = holder.getString(R.string.normal_fee_description)
                    val amount = loaded.fee
                    // When selected, the description becomes clickable through HolderClickListener
                    // case 1. The unselected branch sets that listener to null, so a holder bound
                    // again for an unselected row keeps no earlier click handler.
                    if (loaded.selected) {
                        // The first padding value is 8 dp here and 0 dp in the other branch; the
                        // other three values are the same in both.
                        ViewUtils.updatePadding(tvDescription, DisplayUtils.dpToPx(8), 0, 0, 14)
                        tvDescription.setOnClickListener(HolderClickListener(holder, 1))
                        divider.show()
                        clFeeValue.show()
                        extraText.show()
                    } else {
                        // Only the unselected branch resets the description colour, to the theme's
                        // secondary text attribute.
                        ViewUtils.setTextColor(tvDescription, android.R.attr.textColorSecondary)
                        ViewUtils.updatePadding(tvDescription, DisplayUtils.dpToPx(0), 0, 0, 14)
                        tvDescription.setOnClickListener(null)
                        divider.invisible()
                        clFeeValue.hide()
                        extraText.hide()
                    }
                    // Only UTXO fees are handled. Any other Fee subtype throws
                    // IllegalArgumentException, after the visibility and padding changes above
                    // have already been applied.
                    when (amount) {
                        is Fee.UtxoFee -> {
                            extraText.text = amount.displayText
                            etCustomFeeValue.setText(amount.feePerByte.toString())
                        }
                        else -> throw IllegalArgumentException()
                    }
                }
                Unit
            }
            1 -> {
                val tint = value as Int
                // The separator is looked up inside the button passed as owner, so it must be a
                // descendant of that button.
                val view: View = (owner as AssetActionRoundButton).findViewById(R.id.confirm_action_bottom_separator)
                ViewUtils.setTint(tint, view)
                Unit
            }
            2 -> {
                val visible = value as Boolean
                with(owner as CheckPinFragment) {
                    if (visible) {
                        ((binding!! as PinScreenBinding).tvDescriptionText).show()
                    } else {
                        ((binding!! as PinScreenBinding).tvDescriptionText).hide()
                    }
                }
                Unit
            }
            3 -> {
                val selectorItem = value as NorroNexItem
                with(owner as NorroNexDialog) {
                    // The callback is optional. The picked item is handed to it before dismiss,
                    // and dismiss runs whether or not a callback is set.
                    dismissCallback?.invoke(selectorItem)
                    dismiss()
                }
                Unit
            }
            else -> {
                val output = value as AdaAddress.Transaction.Output
                val unitId = owner as String
                // The first amount whose unit equals owner supplies the quantity. If no amount
                // matches, zero is returned instead of null; for example, an output holding only
                // other units yields BigInteger.ZERO.
                val match = output.value.firstOrNull { (it as AdaAddress.Transaction.Amount).unit == unitId }
                    as AdaAddress.Transaction.Amount?
                if (match != null) match.quantity else BigInteger.ZERO
            }
        }
}
