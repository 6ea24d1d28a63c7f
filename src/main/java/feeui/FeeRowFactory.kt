package feeui

/** The fee rows' status labels from the app's texts (send.SendViewModelProvider, send.SendDependencyProvider kind 0). */
typealias FeeRowFactory = app.fee.StatusLabelFormatter
