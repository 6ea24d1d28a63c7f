package exchange.preview

/**
 * The buy model's exchange-rate source, as app.di.bundle.ServiceBundle and app.balances.SwitchingHandler hold it;
 * neither calls a member of it.
 */
interface RateProvider
