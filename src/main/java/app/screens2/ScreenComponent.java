package app.screens2;

import currency.FiatCurrencyGateway;

import config.ConfigSettings;
import config.ConfigTrigger;

/**
 * Gives access to the currency gateway and the config settings and trigger.
 */
public interface ScreenComponent {
    FiatCurrencyGateway getRouter();

    ConfigSettings getSettings();

    ConfigTrigger getRepository();
}
