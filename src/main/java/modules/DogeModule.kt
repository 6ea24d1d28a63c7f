package modules

/**
 * The Dogecoin Dagger module of the first commit: its provides methods are the factories that name it
 * (app.di3.AnalyticsProvider, app.di3.ServiceProvider, app.di3.DogeWalletUseCaseProvider); the module holds nothing.
 */
class DogeModule
