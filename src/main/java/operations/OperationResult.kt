package operations

/** What an operation ended in: signed, broadcast, or pending on the chain; [type] says which. */
sealed class OperationResult(val type: OperationType)

enum class OperationType { SIGNED, BROADCAST, PENDING }

/** A transaction signed and not sent yet; [signedTransaction] is its raw form. */
class SignedOperation(val signedTransaction: String) : OperationResult(OperationType.SIGNED)

/** A transaction sent to the network under [hash]. */
class BroadcastOperation(val hash: String) : OperationResult(OperationType.BROADCAST)

/** A transaction sent under [hash] and not confirmed yet. */
class PendingOperation(val hash: String) : OperationResult(OperationType.PENDING)
