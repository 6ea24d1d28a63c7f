package app.cardano

/** The Cardano token send's use case (app.balance2.CardanoSendUseCase) under the name app.text.CriteriaRouter uses. */
typealias CardanoTokenTransferUseCase = app.balance2.CardanoSendUseCase
