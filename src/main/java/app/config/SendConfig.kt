package app.config

/**
 * The send configuration that src/main/kotlin/app/wallet/sync/SyncDependencyProvider (any id but 0) hands to the send
 * use case (app.wallet.sync.SendUseCase) beside the send form's state; no line of the first commit reads a member of it.
 */
class SendConfig
