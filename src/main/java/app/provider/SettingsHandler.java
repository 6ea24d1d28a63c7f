package app.provider;

import app.di2.StatsProviderFactory;

import zg.MarketFragment;

/**
 * Exposes the settings factory and takes the handler fragment.
 */
public interface SettingsHandler {
	StatsProviderFactory getSettings();
	void setHandler(MarketFragment handler);
}
