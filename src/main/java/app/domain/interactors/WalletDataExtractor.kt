/*
 * Unwraps a Resource into its wallet; any input other than Resource.Data throws
 * ClassCastException, so callers must filter first.
 */
package app.domain.interactors

import app.wallet10.Wallet as BaseWallet
import io.noone.androidwallet.domain.interactors.Resource
import io.reactivex.rxjava3.functions.Function

object WalletDataExtractor : Function<Resource<BaseWallet>, BaseWallet> {

    override fun apply(data: Resource<BaseWallet>): BaseWallet {

        return (data as Resource.Data<BaseWallet>).data

    }


}
