package app.api3;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Builds a fee stream for converting between two symbols over a list of amounts.
 */
public interface RequestFactory {
    Flowable create(String fromSymbol, String toSymbol, List amounts);
}
