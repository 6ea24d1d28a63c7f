/*
 * Computes fee amounts for EVM gas fees and for Bitcoin UTXO fees from their constructor values
 * and compares them with worked numbers. It also checks that a custom fee with no price entered
 * stays pending, and that a failed status still keeps the fee per byte.
 */
package app.alerts2

import app.fee.FeeLevel
import app.fee4.CalculationResult
import app.wallet10.CalculateStatus
import java.math.BigDecimal
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeeTest {

    /**
     * stripTrailingZeros makes the comparison scale-free, since BigDecimal equals would treat
     * 0.000420 and 0.00042 as different.
     */
    private fun amountOf(fee: Fee) = fee.estimate.value.amount.stripTrailingZeros()

    @Test
    fun gasFeesCostPriceTimesLimitPlusTheLayerOneFee() {
        val gwei = BigInteger.TEN.pow(9)
        val legacy = Fee.GasFee.EvmLegacyFee.LegacyFee(gwei * BigInteger.valueOf(20), BigInteger.valueOf(21000), FeeLevel.OPTIMAL, "$", BigDecimal("2000"), "USD", "Ethereum")
        // 20 gwei times 21000 gas is 420,000 gwei, which is 4.2e14 wei, or 0.00042 of the coin.
        assertEquals(BigDecimal("0.00042"), amountOf(legacy))
        // 0.00042 at a price of 2000 gives 0.84, shown with the USD code.
        assertEquals("0.84 USD", legacy.displayText)

        val rollup = Fee.GasFee.EvmBaseFee.RollupEip1559Fee(BigInteger.TEN.pow(12), gwei, gwei, BigInteger.valueOf(21000), FeeLevel.FAST, "$", BigDecimal.ONE, "USD", "Base")
        // 1 gwei times 21000 gas is 0.000021, and the 10^12 wei layer-one fee adds 0.000001,
        // giving 0.000022.
        assertEquals(BigDecimal("0.000022"), amountOf(rollup))

        // A custom fee whose price is not entered yet has no cost; entering it in gwei sets it in wei.
        val custom = Fee.GasFee.EvmBaseFee.Eip1559Fee(Fee.UNSET, Fee.UNSET, BigInteger.valueOf(21000), FeeLevel.CUSTOM, "$", BigDecimal.ONE, "USD", "Ethereum")
        assertTrue(custom.estimate is CalculationResult.Pending)
        assertEquals("", custom.displayText)
        // 1.5 gwei entered becomes 1.5 times 10^9, so 1,500,000,000 wei.
        custom.updateMaxFee(BigDecimal("1.5"))
        assertEquals(BigInteger.valueOf(1_500_000_000), custom.maxFee)
        assertEquals("1.5", custom.maxFeeText())
    }

    @Test
    fun utxoFeesReportTheCalculatedSatoshisAndFailures() {
        val ok = Fee.UtxoFee.BitcoinFee(12, FeeLevel.OPTIMAL, CalculateStatus.CalculateStatusSuccess(BigInteger.valueOf(2500)), "$", "USD", BigDecimal.TEN)
        // 2500 satoshis divided by 10^8 gives 0.000025.
        assertEquals(BigDecimal("0.000025"), amountOf(ok))
        val failed = Fee.UtxoFee.BitcoinFee.withStatus(ok, CalculateStatus.CalculateStatusFailure(BigInteger.valueOf(100)))
        assertTrue(failed.estimate is CalculationResult.Failure)
        // withStatus swaps only the status: the 12 per byte is kept from the original fee.
        assertEquals(12, failed.feePerByte)
    }
}
