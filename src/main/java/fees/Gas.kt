package fees

import java.math.BigInteger

/** A gas estimate: the gas [limit] and the [price] per unit of gas. */
data class Gas(val limit: BigInteger, val price: BigInteger)
