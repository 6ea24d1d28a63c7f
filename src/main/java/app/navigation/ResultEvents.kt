package app.navigation

/** A request of the screen failed (posted by app.wallet.DogeGateway): the app's error event. */
typealias ErrorEvent = app.event.UiEvent.ErrorOccurred

/** A request of the screen succeeded with its data (posted by app.wallet.DogeGateway): the app's success event. */
typealias SuccessEvent = app.feedback.ShowSuccessEvent
