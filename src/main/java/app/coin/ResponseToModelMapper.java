package app.coin;

import app.model2.Outcome;

import io.reactivex.rxjava3.functions.Function;

import javax.inject.Provider;

/**
 * Wraps an Outcome.Empty into Provider; any other input fails the cast.
 */
public final class ResponseToModelMapper implements Function {

    public static final ResponseToModelMapper INSTANCE = new ResponseToModelMapper();

    @Override
    public Object apply_2(Object o) {
        Outcome.Empty model = (Outcome.Empty) o;
        return new Provider<>(model);
    }

}
