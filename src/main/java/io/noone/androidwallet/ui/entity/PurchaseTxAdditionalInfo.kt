package io.noone.androidwallet.ui.entity

/** A card purchase's details (app.alerts.model.PurchaseAdditionalInfo), under the name the purchase details screen reads them by. */
typealias PurchaseTxAdditionalInfo = app.alerts.model.PurchaseAdditionalInfo
