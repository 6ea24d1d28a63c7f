package app.ada

/** The Cardano token transfer's criteria under the name the token send steps (app.balance2.CardanoSignedTransferMapper) use. */
typealias CardanoTokenTransferCriteria = CardanoTokenTransferCriteriaEntity
