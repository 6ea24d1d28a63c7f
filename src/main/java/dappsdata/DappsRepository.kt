package dappsdata

/** The dapps list's store; its provider is held by app.di2.DappsMembersInjector, nothing reads it. */
class DappsRepository
