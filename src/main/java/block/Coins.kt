package block

import java.math.BigInteger

/** An amount of nanotons (TL-B Grams: the byte length in 4 bits, then the value). */
class Coins(val amount: BigInteger) {
    constructor(amount: Long) : this(BigInteger.valueOf(amount))
}
