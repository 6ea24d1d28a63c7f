package cardano

import app.fee.FeeLevel
import java.math.BigDecimal
import java.math.BigInteger

/** A Cardano fee option: the transaction's fee in ADA, the size limit it is priced for, its level. */
class CardanoFeeOption(val fee: BigDecimal, val txSize: BigInteger, val level: FeeLevel)
