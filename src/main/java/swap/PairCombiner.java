package swap;

import common.Optional;
import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.Pair;

/**
 * Stateless zipper shared through instance.
 */
public final class PairCombiner<T1, T2, R> implements BiFunction {
    public static final PairCombiner instance = new PairCombiner();

    @Override
    public final Object apply(Object first, Object second) {
        Optional opt1 = (Optional) first;
        Optional opt2 = (Optional) second;

        // Pairs the two Optionals in argument order; non-Optional inputs throw ClassCastException.
        return new Pair<>(opt1, opt2);
    }
}
