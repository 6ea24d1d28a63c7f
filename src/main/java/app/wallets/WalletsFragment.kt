package app.wallets

import android.os.Bundle
import android.view.View
import app.ui.binding.WalletsBinding
import cryptochoose.ChooseCryptoScreen
import io.noone.androidwallet.App
import io.noone.androidwallet.R

class WalletsFragment : ChooseCryptoScreen() {

    override fun onPreCreate() {
        // The model is built before creation from the root's create interactor and wallets.
        presenter = WalletsViewModel(App.appComponent.createBalanceAlertInteractorProvider.get(), App.appComponent.getAllWalletsUseCaseProvider.get())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails with an exception if the binding is null or not a WalletsBinding.
        val binding = binding!! as WalletsBinding
        binding.title.setText(R.string.text_assets)
    }
}
