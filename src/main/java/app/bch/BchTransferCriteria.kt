package app.bch

/** The Bitcoin Cash transfer's criteria (wallet, amount, receiver, fee) under the name the send steps import. */
typealias BchTransferCriteria = BchTransferCriteriaEntity
