package tontransfer

/** Makes the TON wallet of the PIN screen's graph (held by app.di2.PinMembersInjector; nothing reads it). */
class TonWalletFactory
