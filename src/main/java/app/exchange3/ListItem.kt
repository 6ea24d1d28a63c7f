/*
 * List entries sharing an index, asset type, name and selection flag; Loading carries only those,
 * while Data also carries its rate and network fee state. Both are data classes, so equality
 * covers every listed field.
 */
package app.exchange3

import app.exchange.jalveno.AssetType

sealed class ListItem(
  open val index: Int,
  open val type: AssetType,
  open val name: String,
  open val isSelected: Boolean
) {
  data class Loading(
    override val index: Int,
    override val type: AssetType,
    override val name: String,
    override val isSelected: Boolean
  ) : ListItem(index, type, name, isSelected)

  data class Data(
    override val index: Int,
    override val type: AssetType,
    override val name: String,
    override val isSelected: Boolean,
    val rate: Rate,
    val networkFee: ExchangeFeeState
  ) : ListItem(index, type, name, isSelected)
}
