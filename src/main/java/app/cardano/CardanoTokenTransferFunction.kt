package app.cardano

/** The Cardano token send from the ADA wallet (app.balance2.CardanoSignedTransferMapper) under the name app.text.CriteriaRouter uses. */
typealias CardanoTokenTransferFunction = app.balance2.CardanoSignedTransferMapper
