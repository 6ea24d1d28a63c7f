/*
 * Interface exposing three dependencies: a FiatCurrencyGateway through getRouter, ConfigSettings,
 * and a ConfigTrigger through getRepository.
 */
package app.screens2;

import currency.FiatCurrencyGateway;

import app.settings3.ConfigResponse.ConfigSettings;
import app.domain.ConfigTrigger;

public interface ScreenComponent {
    FiatCurrencyGateway getRouter();

    ConfigSettings getSettings();

    ConfigTrigger getRepository();
}
