package state;

/** Holds the swap screen's state (app.component3.AppComponent). */
public interface SwapStateHolder {
}
