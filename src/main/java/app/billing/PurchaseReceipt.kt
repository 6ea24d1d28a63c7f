package app.billing

/** PurchaseReceipt under the name this package's importers use (purchases.PurchaseReceipt). */
typealias PurchaseReceipt = purchases.PurchaseReceipt
