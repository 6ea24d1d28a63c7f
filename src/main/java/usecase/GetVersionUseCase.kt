package usecase

import retrofit2.Retrofit

/** The about screen's app-version use case over the backend client (app.di2.AboutMembersInjector makes it); nothing calls it yet. */
class GetVersionUseCase(@JvmField val client: Retrofit)
