package interactors;

/** Runs the DEX exchange; handed out by the swap graph (app.component3.AppComponent): swap.SwapService. */
public interface ExchangeInteractor {
}
