/*
 * Turns a calculation result into its fee amount scaled by 10^8, e.g. 1.5 becomes 150000000. The
 * single shared INSTANCE holds no state.
 */
package currency3;

import app.fee4.CalculationResult;
import app.fee4.FeeAmount;

public final class PriceScaler<T, R> implements io.reactivex.rxjava3.functions.Function {
    public static final PriceScaler INSTANCE = new PriceScaler<>();

    @Override
    public final Object apply(Object value) {
        return ((FeeAmount) ((CalculationResult) value).getValue()).getAmount().scaleByPowerOfTen(8);
    }
}
