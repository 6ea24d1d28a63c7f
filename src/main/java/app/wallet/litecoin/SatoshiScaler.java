/*
 * Maps a fee CalculationResult to its amount multiplied by 10^8 through
 * BigDecimal.scaleByPowerOfTen.
 */
package app.wallet.litecoin;

import app.fee4.CalculationResult;
import app.fee4.FeeAmount;
import io.reactivex.rxjava3.functions.Function;

public final class SatoshiScaler<T, R> implements Function {

    public static final SatoshiScaler INSTANCE = new SatoshiScaler<>();

    @Override
    public final Object apply(Object obj) {
        CalculationResult feeResult = (CalculationResult) obj;
        // Only the scale changes: 0.00012345 gives 12345, while 0.5 gives 5E+7, which equals
        // 50000000 numerically.
        return ((FeeAmount) feeResult.getValue()).getAmount().scaleByPowerOfTen(8);
    }
}
