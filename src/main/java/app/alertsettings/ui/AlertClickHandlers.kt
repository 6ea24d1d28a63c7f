package app.alertsettings.ui

import app.list.LoadingItemModel

/** The alert settings list's callbacks (app.ui.alert.AlertAdapter): the error row's refresh tap. */
typealias RefreshClickHandler = () -> Unit

/** A tap on a balance alert row, with the row. */
typealias BalanceAlertClickHandler = (LoadingItemModel) -> Unit

/** A tap on a price alert row, with the alert's id. */
typealias PriceAlertClickHandler = (String) -> Unit
