package app.coroutines

/** The coroutine context a flow is collected in, under the name app.adapters.TransactionSigner reads it by. */
typealias ScopeContext = kotlin.coroutines.CoroutineContext
