package app.ui.binding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import io.noone.androidwallet.databinding.TransactionSumBinding
import io.noone.androidwallet.databinding.WarningActionBinding
import io.noone.androidwallet.ui.send.AmountView
import io.noone.androidwallet.ui.send.view.EditAddressView
import io.noone.androidwallet.ui.send.view.SelectedCurrencyView
import io.noone.androidwallet.ui.wallet.TooltipView

/** The views of the XRP deletion's form (R.layout.fragment_send2) that app.ui.send2.AssetSendFragment binds, as its factory finds them. */
class ErrorBinding(
    val rootView: ConstraintLayout,
    val btnSend: MaterialButton,
    val etAddress: EditAddressView,
    val hasJalvenoSameChain: ConstraintLayout,
    val includeTransactionSum: TransactionSumBinding,
    val itemsReceiverExists: SelectedCurrencyView,
    val loader: ProgressBar,
    val memoContainer: TooltipView,
    val tvAccountName: TextView,
    val tvBottomError: TextView,
    val tvInsufficientBalance: TextView,
    val tvMaximum: TextView,
    val tvMaximumTitle: TextView,
    val tvSendMax: TextView,
    val tvTitle: TextView,
    val tvValidBitcoinAddress: TextView,
    val viewMemo: AmountView,
    val viewUsd: ImageTwoTextRootBinding,
    val viewWarning: WarningActionBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The form's error line under the name the error fade reads it by (app.cylevan.UiActionFunction kind 7). */
    val tvError: TextView get() = tvBottomError

    /** The form's error panel (the layout's error_layout include), hidden by app.media.DeferredInit kind 3. */
    val errorLayout: io.noone.androidwallet.databinding.EmptyFrameBinding get() = io.noone.androidwallet.databinding.EmptyFrameBinding.bind(rootView.findViewById(io.noone.androidwallet.R.id.error_layout))

    /** The amount's input layout (app.jalveno.SwapActionHandler kind 8 sets its prefix). */
    val tilInput: com.google.android.material.textfield.TextInputLayout get() = rootView.findViewById(io.noone.androidwallet.R.id.til_input)

    /** The receiver address's text field, focused with the keyboard shown (app.fee.MultiActionHandler kind 10). */
    val etInput get() = etAddress.etAddress
}
