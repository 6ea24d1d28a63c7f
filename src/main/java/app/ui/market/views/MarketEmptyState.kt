package app.ui.market.views

import androidx.fragment.app.Fragment

/** The market list's empty state: shown in [fragment], its refresh button runs [onRefresh] (app.ltc.address.TaskProvider kind 6). */
class MarketEmptyState(val fragment: Fragment, val onRefresh: () -> Unit)
