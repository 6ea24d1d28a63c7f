package repository;

/** The swap quotes and orders source of the swap graph (app.component3.AppComponent). */
public interface SwapRepository {
}
