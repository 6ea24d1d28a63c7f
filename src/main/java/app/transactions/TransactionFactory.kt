package app.transactions

import app.wallet.sync.TransactionDecoder
import dagger.internal.Factory
import javax.inject.Provider

/** Dagger's factory of the raw-transaction decoder binding (TransactionDecoder): hands on the instance its module binds. */
class TransactionFactory(private val provider: Provider<TransactionDecoder>) : Factory<TransactionDecoder> {
    override fun get(): TransactionDecoder = provider.get()
}
