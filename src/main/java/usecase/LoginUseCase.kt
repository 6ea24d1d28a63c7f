package usecase

import retrofit2.Retrofit

/** The sign-in's use case over the backend client (login.LoginUseCaseFactory makes it); nothing calls it yet. */
class LoginUseCase(@JvmField val client: Retrofit)
