package app.common

/** The banner above the swap form (app.exchange.ui.NewExchangeFragment.updateBannerState): shown or hidden, and its text. */
data class BannerState(
    val visible: Boolean,
    val text: String = "",
)
