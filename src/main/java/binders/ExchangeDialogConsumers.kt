package binders

/** The DEX details screen's dialog handlers under the name it binds them by: kind 4 shows the approval's processing dialog. */
typealias ExchangeDialogConsumers = app.fee.ActionDispatcher2
