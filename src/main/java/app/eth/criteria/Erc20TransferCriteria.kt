package app.eth.criteria

/** The ERC-20 token send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias Erc20TransferCriteria = app.transaction3.Eth20TransferCriteriaEntity
