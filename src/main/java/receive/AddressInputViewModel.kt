package receive

import app.wallet10.Wallet
import args.AddressArgs
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.Router

/**
 * The address input screen (app.bits.WalletViewMapper's default role): the wallet an address is
 * entered for, the events it sends up (a picked address) and the router that closes it.
 */
class AddressInputViewModel(val walletInfo: Wallet, val router: Router) {
    val events = Events()

    class Events {
        val addressSelected: PublishSubject<AddressArgs> = PublishSubject.create()
    }
}
