package domain

/** The registry of known dapps; its provider is held by app.di2.DappsMembersInjector, nothing reads it. */
class DappRegistry
