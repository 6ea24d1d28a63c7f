package swap

/** The DEX swap's settings, made anew for each swap model (app.component3.ExchangeInteractorFactory). */
class SwapSettings
