/*
 * An empty view model; all of its behavior comes from BaseViewModel.
 */
package io.noone.androidwallet.ui.qrcodescanner.norronex

import android.os.Bundle
import io.noone.singleactivity.ui.mvvm.BaseViewModel

class ScanQrNorroNexViewModel(args: Bundle?) : BaseViewModel(args) {

}
