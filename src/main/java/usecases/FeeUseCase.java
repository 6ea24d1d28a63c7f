package usecases;

/**
 * The DEX swap's amounts and network fee; handed out by the swap graph (app.component3.AppComponent): the swap calculator
 * (app.viewmodel2.SwapCalculator, for an EVM wallet swap.EthSwapQuoteProvider, as fees.FeeUseCaseFactory builds it).
 */
public interface FeeUseCase {
}
