/*
 * Inflates the add-wallets filter item layout and binds it, matching the (inflater, parent,
 * attach) shape of a generated binding's inflate call; INFLATER is one shared, stateless instance.
 */
package app.base3

import android.view.LayoutInflater
import android.view.ViewGroup
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ViewAddWalletsFilterItemBinding

internal class FilterItemBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewAddWalletsFilterItemBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    group: ViewGroup?,
    attach: Boolean
  ): ViewAddWalletsFilterItemBinding {
    // Always inflated with attachToRoot false so the parent still sizes the root's layout params;
    // attaching is a separate step below.
    val root = inflater.inflate(R.layout.view_add_wallets_filter_item, group, false)
    // A null group with attach true throws here.
    if (attach) group!!.addView(root)

    return ViewAddWalletsFilterItemBinding.bind(root)
  }

  companion object {
    val INFLATER = FilterItemBindingInflater()
  }
}
