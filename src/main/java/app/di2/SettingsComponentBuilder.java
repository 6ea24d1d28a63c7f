package app.di2;

/**
 * A child component's builder of the wallets screen's graph (SessionComponent.settingsComponentBuilder): the
 * root graph and the wallets screen's component it was made under.
 */
public final class SettingsComponentBuilder {
    public final AppComponent component;
    public final SessionComponent parent;

    public SettingsComponentBuilder(AppComponent component, SessionComponent parent) {
        this.component = component;
        this.parent = parent;
    }
}
