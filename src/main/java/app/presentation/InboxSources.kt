package app.presentation

/** The inbox tabs' time-ago formatter, under the names app.factories.ScreenPresenterProvider gives it per tab. */
typealias TransfersSource = DateTimeAgoHolder
typealias MessagesSource = DateTimeAgoHolder
typealias GeneralSource = DateTimeAgoHolder
