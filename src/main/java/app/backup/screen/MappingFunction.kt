/*
 * Maps one value by kind to a string, a flag or a lovelace amount; an Output with no lovelace
 * entry, or with a null quantity, yields BigInteger.ZERO.
 */
package app.backup.screen

import app.ada.AdaAddress.Transaction.Output as Asset
import app.address.Address
import app.exchange3.DexAdditionalModel
import app.exchange3.Input
import app.wallet10.Wallet
import java.math.BigInteger

class MappingFunction(val kind:Int):(Any?)->Any?{
    override fun invoke(p1: Any?): Any? {

return when(kind){
    0-> p1 as String
    1-> (p1 as Address).toString()
    2-> (p1 as DexAdditionalModel).input is Input.Loaded
    3-> (p1 as Wallet).isEnabled
    else->(p1 as Asset).assets.find { entry ->
        entry.name == "lovelace"
    }?.quantity?: BigInteger.ZERO
}
    }
}
