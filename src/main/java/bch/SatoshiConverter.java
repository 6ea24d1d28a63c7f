package bch;

import app.fee4.CalculationResult;
import app.fee4.FeeAmount;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless, so the shared INSTANCE is used.
 */
public final class SatoshiConverter <T, R> implements Function {
	public static final SatoshiConverter INSTANCE = new SatoshiConverter<>();

	// Moves the decimal point eight places, from whole coins to the smallest unit.
	@Override
	public final Object apply(Object value) {
		// Takes the fee from the calculation and scales it by ten to the eighth, so 0.0001 becomes
		// 10000.
		return ((FeeAmount)((CalculationResult)value).getValue()).getAmount().scaleByPowerOfTen(8);
	}
}
