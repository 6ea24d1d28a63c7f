/*
 * Wraps a single BigInteger balance in a data class with value equality.
 */
package app.transaction4

import java.math.BigInteger

data class AccountInfoModel(val balance: BigInteger)
