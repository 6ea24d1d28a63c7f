package app.modules

/**
 * The Dagger module of the addresses' wallet list and the raw-transaction decoders: its provides methods are
 * app.wallet.factories.ServiceFactory's two kinds; the module holds nothing.
 */
class SchedulerProvider
