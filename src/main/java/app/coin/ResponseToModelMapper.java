package app.coin;

import app.model2.Outcome;

import mn.l_2;

import T3.d_2;

/**
 * Wraps an Outcome.Empty into d_2; any other input fails the cast.
 */
public final class ResponseToModelMapper implements l_2 {

    public static final ResponseToModelMapper INSTANCE = new ResponseToModelMapper();

    @Override
    public Object apply_2(Object o) {
        Outcome.Empty model = (Outcome.Empty) o;
        return new d_2<>(model);
    }

}
