package app.di2;

/**
 * A subcomponent's builder: the root graph it is made from (host) and the seed instance set on it
 * (delegate), which the subcomponent is then built over (app.di11.ProviderFactory builds the
 * statistics PipelineModule from a NavigatorHolder this way).
 */
public final class SubcomponentBuilder {
    public final AppComponent host;
    public Object delegate;

    public SubcomponentBuilder(AppComponent host) {
        this.host = host;
    }
}
