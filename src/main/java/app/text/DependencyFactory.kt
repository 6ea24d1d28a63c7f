/*
 * Works as one of three merged providers, chosen by caseIndex. Each get call builds a new object
 * from primary.get(): a DialogTextProvider for case 0, a ClientContext for case 1, or a
 * VpnConnection otherwise. The type that secondary must have depends on the case.
 */
package app.text

import app.api3.TransactionRepository
import app.rx.support.SupportModule
import app.security.pin.LockSettings
import usecase.SchedulerProvider
import resources.ResourcesRepository
import app.text.SupportMenuProvider as VpnConnection
import wallet.create.ClientContext

// caseIndex selects which of the merged factories this instance acts as
class DependencyFactory(private val secondary: Any?,
    private val primary: Xn.a_2<*>,
    private val caseIndex: Int
) : javax.inject.Provider<Any?> {
    /**
     * Builds the case-0 provider, where secondary must itself be an Xn.a_2 because case 0 calls
     * get on it.
     */
    constructor(primary: Xn.a_2<*>, secondary: Xn.a_2<*>) : this(secondary, primary, 0)
        override fun get(): Any? {
        when (caseIndex) {
            0 -> {
                val resourcesRepository = primary.get() as ResourcesRepository
                val gateway = (secondary as Xn.a_2<*>).get() as TransactionRepository
                return DialogTextProvider(resourcesRepository, gateway)
            }
            1 -> {
                val gateway = primary.get() as TransactionRepository
                val scheduler = SchedulerProvider()
                // Cases 1 and the default only cast secondary, which throws ClassCastException if
                // it holds another type.
                secondary as LockSettings
                return ClientContext(gateway, scheduler)
            }
            else -> { val resourcesRepository = primary.get() as ResourcesRepository
                secondary as SupportModule
                return VpnConnection(resourcesRepository)
            }
        }
    }
}
