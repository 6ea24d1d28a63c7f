package app.di2;

/**
 * A child component of the main screen (MainComponent.payload): the root graph and the main
 * screen's component it was made under.
 */
public final class Payload {
    public final AppComponent component;
    public final MainComponent parent;

    public Payload(AppComponent component, MainComponent parent) {
        this.component = component;
        this.parent = parent;
    }
}
