package login

import authmodule.AuthModule
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import usecase.LoginUseCase

/** Makes the sign-in's use case over the root graph's backend client (app.di2.AuthComponentImpl scopes it). */
class LoginUseCaseFactory(
    @JvmField val module: AuthModule,
    @JvmField val client: Provider<Retrofit>,
    @JvmField val kind: Int,
) : Factory<LoginUseCase> {
    override fun get(): LoginUseCase = LoginUseCase(client.get())
}
