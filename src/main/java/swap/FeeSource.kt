package swap

/** The DEX swap's network-fee use case, handed to the swap model (app.component3.ExchangeInteractorFactory). */
interface FeeSource
