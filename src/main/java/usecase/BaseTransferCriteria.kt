package usecase

/**
 * The base of the chains' send use cases (BchCreateTransferTransaction, XdcCreateTransferTransaction,
 * EthCreateTransferTransaction ... all pass 13) and of the inbox list models (14): [type] tells the groups apart.
 */
abstract class BaseTransferCriteria(val type: Int)
