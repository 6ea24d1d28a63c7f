package app.eth.criteria

/** The Ethereum send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias EthTransferCriteria = app.transaction3.EthTransferCriteriaEntity
