package chains

/** Makes the PIN hasher of the PIN screen's graph (held by app.di2.PinMembersInjector; nothing reads it). */
class PinHasherFactory
