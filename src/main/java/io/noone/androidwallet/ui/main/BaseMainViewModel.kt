/*
 * A view model whose only work is to have the app component inject it on construction.
 */
package io.noone.androidwallet.ui.main

import android.os.Bundle
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel

class BaseMainViewModel(args: Bundle?) : BaseViewModel(args) {
    init { App.appComponent.inject(this) }
}
