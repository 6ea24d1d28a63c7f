/*
 * Maps a fee calculation result to its amount with the decimal point moved eight places right,
 * e.g. 0.00012 becomes 12000. INSTANCE is shared because the function keeps no state.
 */
package currency3;

import app.fee4.CalculationResult;
import app.fee4.FeeAmount;

public final class AmountScaler<T, R> implements io.reactivex.rxjava3.functions.Function {
    public static final AmountScaler INSTANCE = new AmountScaler<>();

    @Override
    public final Object apply(Object value) {
        return ((FeeAmount) ((CalculationResult) value).getValue()).getAmount().scaleByPowerOfTen(8);
    }
}
