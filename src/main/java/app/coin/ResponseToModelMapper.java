package app.coin;

import app.model2.Outcome;

import io.reactivex.rxjava3.functions.Function;

import common.Optional;

/**
 * Wraps an Outcome.Empty into an Optional; any other input fails the cast.
 */
public final class ResponseToModelMapper implements Function {

    public static final ResponseToModelMapper INSTANCE = new ResponseToModelMapper();

    @Override
    public Object apply(Object o) {
        Outcome.Empty model = (Outcome.Empty) o;
        return new Optional<>(model);
    }

}
