/*
 * Produces a quote as an untyped Single from a list and a PresetState.
 */
package exchange.provider;

import app.exchange3.PresetState;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface ListQuoteSource {
    Single quote(List list, PresetState presetState);
}
