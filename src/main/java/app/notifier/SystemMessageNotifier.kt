package app.notifier

/** The toasts' notifier under the name app.pricealert.PriceAlertScreenFactory uses. */
typealias SystemMessageNotifier = app.ui.popup.ToastNotifier
