package app.ui.binding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding

/**
 * The Bitcoin Cash fee input's views (layout fee_bch_input), as app.bitcoincash.gateway.BindingOrAddressFunction binds
 * them one by one: the fee inputs in BCH and USD, their groups, the rate text and the help and fee-level texts.
 */
class BchFeeInputBinding(
    private val rootView: ConstraintLayout,
    val clInput: ConstraintLayout,
    val fragmentFeeInput: EditText,
    val fragmentFeeInputStatic: EditText,
    val fragmentFeeBchInput: EditText,
    val fragmentFeeUsdInput: EditText,
    val gpBch: Group,
    val gpUsd: Group,
    val gpFee: Group,
    val fragmentFeeRateText: TextView,
    val header: TextView,
    val helpIcon: TextView,
    val helpText: TextView,
    val helpTitle: TextView,
    val lowFeeImg: TextView,
    val lowFeeText: TextView,
    val lowFeeWarning: TextView,
    val medFeeImg: TextView,
    val medFeeText: TextView,
    val divider: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
