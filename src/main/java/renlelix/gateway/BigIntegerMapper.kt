/*
 * Converts a proxy response's hex result to a BigInteger, going through a decimal string.
 */
package renlelix.gateway

import app.bundle.hexToDecimal
import app.errors.ApiException
import app.xdc.XdcProxyResponseModel
import java.math.BigInteger
import io.reactivex.rxjava3.functions.Function as l_2

object BigIntegerMapper : l_2<XdcProxyResponseModel, BigInteger> {
    override fun apply(t: XdcProxyResponseModel): BigInteger {
        // Both a missing result and a failed conversion throw the same ApiException.
        val hexString = t.result ?: throw ApiException(null, 7)
        val decimalString = hexToDecimal(hexString) ?: throw ApiException(null, 7)
        return BigInteger(decimalString)
    }
}
