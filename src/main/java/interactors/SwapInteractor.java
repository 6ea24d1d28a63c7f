package interactors;

/** The swap screen's interactor that the swap graph (app.component3.AppComponent) hands out. */
public interface SwapInteractor {
}
