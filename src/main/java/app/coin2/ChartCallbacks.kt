package app.coin2

import app.alerts2.Period

/** A period chosen on the wallet details' price chart. */
typealias PeriodSelected = (Period) -> Unit

/** The price chart's "refresh" (after its prices failed to load). */
typealias RefreshClick = () -> Unit

/** The list's scroll locked (true) while the chart is touched, unlocked (false) after. */
typealias LockScroll = (Boolean) -> Unit
