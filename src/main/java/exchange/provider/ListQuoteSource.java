package exchange.provider;

import app.exchange3.PresetState;

import java.util.List;

import reactive.MappedSingle;

/**
 * Requests quotes for a raw list combined with the current preset state.
 */
public interface ListQuoteSource {
    MappedSingle quote(List list, PresetState presetState);
}
