/*
 * Contract with a getter for a TransportRuntime_Factory and a setter taking a MarketFragment.
 */
package app.provider;

import com.google.android.datatransport.runtime.TransportRuntime_Factory;

import zg.MarketFragment;

public interface SettingsHandler {
	TransportRuntime_Factory getSettings();
	void setHandler(MarketFragment handler);
}
