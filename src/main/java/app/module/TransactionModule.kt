package app.module

/** The paper wallet confirm's module (app.pin.AnimatorProviderFactory kind 1 makes one for each confirm component). */
class TransactionModule
