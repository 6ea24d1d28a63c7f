package domain

/** The fee rules of the fee screen's graph (held by app.di2.FeesMembersInjector; nothing reads it). */
class FeeRules
