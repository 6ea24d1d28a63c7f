package app.coin;

import app.model2.Outcome;

import io.reactivex.rxjava3.functions.Function;

import T3.d_2;

/**
 * Wraps an Outcome.Empty into d_2; any other input fails the cast.
 */
public final class ResponseToModelMapper implements Function {

    public static final ResponseToModelMapper INSTANCE = new ResponseToModelMapper();

    @Override
    public Object apply_2(Object o) {
        Outcome.Empty model = (Outcome.Empty) o;
        return new d_2<>(model);
    }

}
