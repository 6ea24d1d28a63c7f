package io.noone.account_connect.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.account.ConnectAccountDependencies
import app.auth.AuthConnectApi
import app.qualatia.FormValidationCollector
import app.qualatia.connectAccountCoroutine
import app.qualatia.showErrorCoroutine
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The account-connect screen's model, which the first commit's steps in app.qualatia name (connectAccountCoroutine,
 * showErrorCoroutine, FormValidationCollector) and hold no file of: the code typed in [address] is sent with the
 * wallet's address to the backend (auth/connect, app.account.ConnectAccountContinuation), which answers the account's
 * email; while that runs [connecting2] is up. A failure shows its message for five seconds.
 */
class QualaTiaViewModel(args: Bundle?) : BaseViewModel(args) {

    /** The backend's connect call, the stored credentials and the settings store (ConnectAccountContinuation). */
    val accountGateway: ConnectAccountDependencies by lazy {
        val root = App.appComponent
        ConnectAccountDependencies(
            root.retrofitProvider.get().create(AuthConnectApi::class.java),
            root.appDatabaseProvider.get().credentialDao,
            root.dataStoreGatewayProvider.get()
        )
    }

    /** What happens after a connect: 0 closes the screen, 1 posts an empty task (connectAccountCoroutine). */
    val step: Int = args?.getInt(ARG_STEP) ?: 0

    val address = MutableStateFlow("")
    val connecting2 = MutableStateFlow(false)
    @JvmField val submitEnabled = MutableStateFlow(false)
    val errorVisible = MutableStateFlow(false)

    /** The text of the error shown last (a string resource). */
    val errorText = MutableStateFlow(0)

    private var errorJob: Job? = null

    init {
        @Suppress("UNCHECKED_CAST")
        val validation = FormValidationCollector(this, null) as suspend (String, Boolean) -> Unit
        viewModelScope.launch { combine(address, connecting2, validation).collect() }
    }

    fun connect() {
        if (!submitEnabled.value) return
        viewModelScope.launch { connectAccountCoroutine(this@QualaTiaViewModel) }
    }

    /** Tries the connect again with the code as it stands (app.qualatia.RetryClickListener, action 0). */
    fun retry() = connect()

    /** Shows [textRes] ([errorRes] when none is given) in the error row, hidden again after five seconds. */
    fun showMessage(errorRes: Int = DEFAULT_ERROR, textRes: Int = errorRes) {
        errorText.value = textRes
        errorVisible.value = true
        errorJob?.cancel()
        errorJob = viewModelScope.launch { showErrorCoroutine(this@QualaTiaViewModel) }
    }

    /** An error to show: its title [errorRes] and its detail line [textRes] (0: none). */
    data class ErrorMessage(val errorRes: Int, val textRes: Int)

    companion object {
        const val ARG_STEP = "args_step"
        const val DEFAULT_ERROR = 2131951648
    }
}
