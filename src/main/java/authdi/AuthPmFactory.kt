package authdi

import auth.AuthPm
import authmodule.AuthModule
import dagger.internal.Factory

/** Makes the sign-in screen's presentation model (app.di2.AuthComponentImpl scopes it); get() discards the graph's providers it holds (nothing reads the product's members). */
class AuthPmFactory(
    @JvmField val module: AuthModule,
    @JvmField val sessionFactory: Any?,
    @JvmField val loginUseCase: Any?,
    @JvmField val currentWallet: Any?,
    @JvmField val analytics: Any?,
    @JvmField val formatterFactory: Any?,
    @JvmField val credentials: Any?,
) : Factory<AuthPm> {
    override fun get(): AuthPm = AuthPm()
}
