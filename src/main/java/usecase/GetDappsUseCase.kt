package usecase

/** Loads the dapps list; its provider is held by app.di2.DappsMembersInjector, nothing reads it. */
class GetDappsUseCase
