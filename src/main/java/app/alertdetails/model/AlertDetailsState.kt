package app.alertdetails.model

import app.list.LoadingItemModel

/** What the alert-details screen shows: the alert's target price as text and its rows in order. */
data class AlertDetailsState(
    val price: String,
    val items: List<LoadingItemModel>,
)
