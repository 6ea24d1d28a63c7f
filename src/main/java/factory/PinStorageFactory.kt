package factory

/** Makes the PIN store of the PIN screen's graph (held by app.di2.PinMembersInjector; nothing reads it). */
class PinStorageFactory
