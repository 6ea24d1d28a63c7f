package app.models

import io.noone.androidwallet.R

/**
 * A wallet's icons as the send form's wallet row (SelectedCurrencyView) shows them: its ticker ([label]), its icon
 * ([iconUrl]; [placeholder] while none is loaded) and its network's badge ([image], none when null).
 */
data class Balance(
    val label: String,
    val iconUrl: String?,
    val image: String?,
) {
    val placeholder: Int get() = R.drawable.default_token_logo
}
