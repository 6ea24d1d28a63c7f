package tokens;

/** The tokens the swap graph (app.component3.AppComponent) hands on from its outside dependencies: wallets.WalletsRepository, as app.component3.ExchangeInteractorFactory casts it. */
public interface TokenRepository {
}
