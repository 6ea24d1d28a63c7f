package app.factories

import app.send.SendStateCombiner
import app.transaction.TransactionValidator
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the send checks ([TransactionValidator]) over the send form's combined state, with the fallback fee estimate on. */
class TransactionValidatorFactory(private val contextProvider: Provider<SendStateCombiner>) : Factory<Any> {
    override fun get(): Any = TransactionValidator(contextProvider.get(), false)
}
