package app.api3;

import java.util.List;

import streams.FeeFlowable;

/**
 * Builds a fee stream for converting between two symbols over a list of amounts.
 */
public interface RequestFactory {
    FeeFlowable create(String fromSymbol, String toSymbol, List amounts);
}
