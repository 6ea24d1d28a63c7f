package calviLio

import android.text.TextUtils
import android.view.View
import android.widget.EditText

/**
 * Focus changes of the buy list's rows; [kind] names the row. 0: the amount row (InputViewHolder): its field shows the
 * whole amount while focused and ends in an ellipsis once it loses focus, as the exchange's amount field does
 * (exchange2.FocusEllipsizeListener).
 */
class BitcoinCashDataGateway(private val holder: InputViewHolder, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val field: EditText = holder.binding.inputField
                field.ellipsize = if (hasFocus) null else TextUtils.TruncateAt.END
            }
            else -> throw IllegalArgumentException("No buy row focus handler of kind $kind")
        }
    }
}
