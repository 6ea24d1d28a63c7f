package app.scanner

/** The QR scanner screen and its model under the names app.util6.ResultHandler's permission answer names them. */
typealias ScannerFragment = app.ui2.QrScanFragment
typealias ScannerViewModel = app.ui2.ScanViewModel
