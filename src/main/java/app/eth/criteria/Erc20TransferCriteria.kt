package app.eth.criteria

/** The ERC-20 token send's criteria (app.transaction3.Eth20TransferCriteriaEntity) under the name app.text.CriteriaRouter uses. */
typealias Erc20TransferCriteria = app.transaction3.Eth20TransferCriteriaEntity
