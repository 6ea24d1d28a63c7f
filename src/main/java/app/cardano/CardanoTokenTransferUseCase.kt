package app.cardano

/** The Cardano token send use case (gateway and signer) under the name the send router (app.text.CriteriaRouter) uses. */
typealias CardanoTokenTransferUseCase = app.balance2.CardanoSendUseCase
