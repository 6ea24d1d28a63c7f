/*
 * Shows the wallet chosen for sending as a row: its name, a subtitle, a wallet icon, an optional
 * bordered accessory image and a selector icon toggled by setSelectable. setWallet copies fields
 * from a WalletSendModel into the views and only touches the images when the model has a balance.
 */
package io.noone.androidwallet.ui.send.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.noone.androidwallet.R
import app.wallet.send.WalletSendModel
import views.dp
import views.getAttrColor
import app.media.hide
import views.loadBordered
import views.loadIcon
import views.setShown
import app.media.show

class SelectedCurrencyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    private val tvWalletName: TextView by lazy { findViewById(R.id.tv_wallet_name_on_boarding_account) }
    private val txWalletBalance: TextView by lazy { findViewById(R.id.tv_on_boarding_account_amount) }
    private val ivAccessoryIcon: ImageView by lazy { findViewById(R.id.iv_accessory_icon) }
    private val ivWalletIcon: ImageView by lazy { findViewById(R.id.iv_on_boarding_account) }
    private val selector: ImageView by lazy { findViewById(R.id.iv_selector) }

    /**
     * Starts true, so the selector keeps the visibility the layout gives it until a call with
     * false.
     */
    private var selectable = true

    fun setSelectable(value: Boolean) {
        if (selectable == value) return
        selector.setShown(value)
        selectable = value
    }

    /**
     * When balance is null, both image views keep whatever a previous call loaded.
     */
    fun setWallet(sendViewModel: WalletSendModel) {
        tvWalletName.text = sendViewModel.walletName
        txWalletBalance.text = sendViewModel.subtitle

        sendViewModel.balance?.apply {
            // Inside apply, image, placeholder and label resolve to members of balance.
            val image = image

            // Without an image the accessory view is hidden, so switching wallets does not leave
            // the previous image showing.
            if (image != null) {
                ivAccessoryIcon.show()
                // The border is 1dp wide and drawn in the theme's background colour.
                ivAccessoryIcon.loadBordered(
                    image,
                    1.dp(),
                    context.getAttrColor(R.attr.colorBackground)
                )
            } else ivAccessoryIcon.hide()

            loadIcon(28, ivWalletIcon, null, placeholder, label, false)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_selected_currency_view, this, true)
    }

    companion object {
        /** The style attribute the row is built with (LinearLayout's defStyleAttr, as the constructor passes it). */
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
