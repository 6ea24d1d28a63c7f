package brarenia

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.exchange4.SendFragment
import app.receive.ReceiveFragment
import app.wallet10.Wallet
import io.noone.androidwallet.App
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger

/**
 * The choice of a wallet (the asset selector), shown over the screen that asks (arguments: "caller" =
 * [Caller] ordinal, "selectedAssetId" = the asset shown now, "title"). It lists the stored wallets,
 * the current one marked; the one picked goes back to the caller: the receive screen shows its
 * address, the send screen sends from it.
 */
class BrareNiaScreen : DialogFragment() {

    enum class Caller { SEND_SCREEN, RECEIVE_SCREEN }

    private var wallets: List<Wallet> = emptyList()
    private var loading: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val selectedAssetId = args.getString("selectedAssetId")
        val names = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        loading = App.appComponent.walletsRepositoryProvider.get().observeAllWallets().firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                wallets = list
                names.clear()
                names.addAll(list.map { if (it.assetId == selectedAssetId) "${it.name} ${it.shortName} ✓" else "${it.name} ${it.shortName}" })
            }, { Logger.e(it) })
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setAdapter(names) { _, which -> wallets.getOrNull(which)?.let { picked(it) } }
            .create()
    }

    private fun picked(wallet: Wallet) {
        val caller = Caller.entries.getOrNull(requireArguments().getInt("caller", -1))
        val receive = parentFragment as? ReceiveFragment
        val send = parentFragment as? SendFragment
        if (caller == Caller.RECEIVE_SCREEN && receive != null) receive.onWalletSelected(wallet)
        else if (caller == Caller.SEND_SCREEN && send != null) send.onWalletSelected(wallet)
        else Logger.d("BrareNiaScreen", "not in this build: a wallet for $caller")
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }
}
