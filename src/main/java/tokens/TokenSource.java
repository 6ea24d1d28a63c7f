package tokens;

/** The token list source the swap graph (app.component3.AppComponent) hands on from its outside dependencies: repository.AssetsRepository, as app.component3.ExchangeInteractorFactory casts it. */
public interface TokenSource {
}
