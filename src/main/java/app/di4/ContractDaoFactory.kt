package app.di4

import app.api3.ContractRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The main screen module's send-limit gateway (app.di2.MainComponent hands it to the main screen's
 * model factory): the root graph's gateway, passed through.
 */
class ContractDaoFactory(private val contractRepository: Provider<ContractRepository>) : Factory<ContractRepository> {
    override fun get(): ContractRepository = contractRepository.get()
}
