package app.di2;

/**
 * A child component of the main screen (MainComponent.builderState): the root graph and the main
 * screen's component it was made under.
 */
public final class BuilderState {
    public final int kind;
    public final AppComponent component;
    public final MainComponent parent;

    public BuilderState(int kind, AppComponent component, MainComponent parent) {
        this.kind = kind;
        this.component = component;
        this.parent = parent;
    }
}
