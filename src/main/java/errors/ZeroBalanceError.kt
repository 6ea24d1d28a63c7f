package errors

/** A send that cannot start: the wallet holds nothing (send.flow.SendFeeMapper, the paper wallet sweep). */
class ZeroBalanceError : Exception("Zero balance")
