package app.di2

/** The QR scan screen's component under the name app.actions.InitSupplier (kind 5) builds it by. */
typealias QrScanComponent = app.ui2.QrScanComponent
