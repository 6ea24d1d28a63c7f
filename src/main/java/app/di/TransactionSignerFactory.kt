package app.di

import app.transaction.TransactionSigner
import dagger.internal.Factory

/** Hands the send screen a new [TransactionSigner] on each get. */
class TransactionSignerFactory : Factory<Any> {
    override fun get(): Any = TransactionSigner()
}
