package feesupport

/** Makes the fee formatter of the fee screen's graph (held by app.di2.FeesMembersInjector; nothing reads it). */
class FeeFormatterFactory
