package walletscreen

import androidx.lifecycle.MutableLiveData
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import walletdata.WalletData

/** A wallet screen's model: [walletData] holds the wallet it shows (app.cylevan.CompositeHandler kind 15). */
open class WalletScreenViewModel : BaseViewModel() {
    val walletData = MutableLiveData<WalletData>()
}
