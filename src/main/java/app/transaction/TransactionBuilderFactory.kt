package app.transaction

import dagger.internal.Factory

/** Hands the send screen a new [TransactionBuilder] on each get. */
class TransactionBuilderFactory : Factory<Any> {
    override fun get(): Any = TransactionBuilder()
}
