/*
 * One invokable serves three unrelated callbacks, chosen by kind: 0 logs pairing success, 1 sets
 * modal animations on a fragment transaction, any other value reads an asset's identifier.
 */
package session2

import android.util.Log
import androidx.fragment.app.FragmentTransaction
import com.reown.walletkit.client.Wallet
import app.exchange.ui2.AssetSelectorDataModel
import io.noone.androidwallet.R

class ClientCallback(private val kind: Int) : (Any?) -> Any {
  override fun invoke(param: Any?): Any {
    return when (kind) {
      0 -> {
        param as Wallet.Params.Pair
        Log.d("WCv2", "pairing success")
        Unit
      }
      1 -> {
        param as FragmentTransaction
        // Returns the same transaction, so the caller can keep chaining.
        param.setCustomAnimations(
          R.anim.modal_in, R.anim.disappear, R.anim.appear, R.anim.modal_out
        )
      }
      else -> {
        param as AssetSelectorDataModel
        param.asset.identifier
      }
    }
  }
}
