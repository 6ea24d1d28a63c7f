package di.providers;

import app.di2.LinkLabelFormatter;

/**
 * What the component store holds for a screen opened under the main screen (app.ui.send2.WalletLoader looks it up):
 * the main screen's component, whose formatter() is the pair of the root and main components its child components are
 * built over (app.di.providers.ProviderComponent's linkLabelFormatter()).
 */
public interface FormatterProvider {
    LinkLabelFormatter formatter();
}
