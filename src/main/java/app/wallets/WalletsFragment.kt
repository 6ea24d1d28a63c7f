/*
 * Screen built on ChooseCryptoScreen that registers with the app component before creation,
 * unregisters on destroy, and sets the assets text as its title.
 */
package app.wallets

import android.os.Bundle
import android.view.View
import actions.ExchangeServiceSupplier
import app.history.unregister
import app.ui.binding.WalletsBinding
import cryptochoose.ChooseCryptoScreen
import io.noone.androidwallet.App
import io.noone.androidwallet.R

class WalletsFragment : ChooseCryptoScreen() {

    override fun onPreCreate() {
        // attach runs only when register returns non-null.
        App.appComponent.register(this, ExchangeServiceSupplier(1))?.attach(this)
    }

    override fun onDestroy() {
        App.appComponent.unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if there is no binding yet or it is not a WalletsBinding.
        val binding = binding!! as WalletsBinding
        binding.title.setText(R.string.text_assets)
    }
}
