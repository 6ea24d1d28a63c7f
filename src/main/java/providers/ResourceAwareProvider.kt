/*
 * Dagger factory that casts moduleInstance to the module type matching kind. It builds either a
 * Retrofit-backed EvmTokenApi or a LazyHolder over ResourcesRepository, resolving sourceProvider
 * again on each get().
 */
package providers

import dagger.internal.Factory
import cardano.CardanoWallet
import javax.inject.Provider
import app.api.evm.EvmTokenApi
import retrofit2.Retrofit
import resources.ResourcesRepository
import app.security.pin.LockSettings
import app.wallet.sync.LazyHolder

// kind selects which of the bindings this shared factory provides
class ResourceAwareProvider(
        private val moduleInstance: Any,
        private val sourceProvider: Provider<*>,
        private val kind: Int,
) : Factory<Any> {

    override fun get(): Any {

            // Only kind 0 takes the Retrofit branch. Every other value expects sourceProvider to
            // supply a ResourcesRepository and moduleInstance to be LockSettings; otherwise the
            // casts throw ClassCastException.
            return if (kind == 0) {
                val retrofit  = sourceProvider.get() as Retrofit
                (moduleInstance as CardanoWallet).run {

                    retrofit.create(EvmTokenApi::class.java)


                }
            }else{
                val resourceSource = sourceProvider.get() as ResourcesRepository
                (moduleInstance as LockSettings).run {

                    LazyHolder(resourceSource)

                }
            }

    }
}
