package app.eth.criteria

/** The EVM coin send's criteria (app.transaction3.EthTransferCriteriaEntity) under the name app.text.CriteriaRouter uses. */
typealias EthTransferCriteria = app.transaction3.EthTransferCriteriaEntity
