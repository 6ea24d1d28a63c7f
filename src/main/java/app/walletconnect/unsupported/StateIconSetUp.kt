package app.walletconnect.unsupported

import android.widget.ImageView
import io.noone.androidwallet.R

/** The unsupported-dapp dialog's state icon (WcUnsupportedDappDialog.onViewCreated): the warning mark, shown. */
internal fun ImageView.setUp() {
    setImageResource(R.drawable.warning)
    visibility = ImageView.VISIBLE
}
