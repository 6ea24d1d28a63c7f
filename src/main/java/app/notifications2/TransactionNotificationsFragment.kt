/*
 * Shows the transaction-notification settings as a list plus a footer button, driven by
 * TransactionNotificationsPm. The component that injects the presenter is created in onPreCreate
 * and removed in onDestroy. Filter taps go to filterSubject and footer clicks go to footerText.
 * The presenter answers through three commands: loadingState launches the POST_NOTIFICATIONS
 * request, whose answer goes to enabledSubject; navigator opens the system notification settings;
 * and transactionList fills the adapter.
 */
package app.notifications2

import me.dmdev.rxpm.bindTo
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import databinding.ScreenTransactionsBinding
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import ui.listing.ItemAdapter as RvModelAdapter
import ui.listing.SpacingDecoration as RvSpacingDecoration
import rvmodels.TransactionType
import com.jakewharton.rxbinding4.view.clicks

class TransactionNotificationsFragment :
        KeyboardAwareFragment<TransactionNotificationsPm, ScreenTransactionsBinding>(R.layout.screen_notifications_android) {

    /**
     * The adapter is created on the first read of value, and it forwards each chosen
     * TransactionType to the presenter through TransactionFilterHandler.
     */
    private val adapter = lazy {
        RvModelAdapter(TransactionFilterHandler(this))
    }

    class TransactionFilterHandler(
        private val receiver: TransactionNotificationsFragment
    ) : (TransactionType) -> Unit {
        override fun invoke(filter: TransactionType) {
            val presenter = (receiver.presentationModel as TransactionNotificationsPm)
            presenter.filterSubject.accept(filter)
        }
    }

    /**
     * Registered as a field so that it exists before the fragment is created. The system's grant
     * result becomes the presenter's enabled value.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        transactionNotificationsPm.enabledSubject.accept(isGranted)
    }

    private object TransactionsBindingFactory : (View) -> ScreenTransactionsBinding {
        override fun invoke(view: View) = ScreenTransactionsBinding.bind(view)
    }

    override fun createBindingFactory(): (View) -> ScreenTransactionsBinding {
        return TransactionsBindingFactory
    }

    override fun onPreCreate() {
        val delegate = App.transactionNotificationsComponents.getOrCreate(this) {
            it.transactionNotificationsComponent()
        }

        delegate?.inject(this)
    }

    override fun providePresentationModel(): TransactionNotificationsPm {
        return transactionNotificationsPm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.footer.label.setText(requireContext().getString(R.string.transactions_ios_footer))

        with(binding!!) {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter.value
            list.addItemDecoration(RvSpacingDecoration(requireContext()))
        }
    }

    override fun bindPresenter(presenter: TransactionNotificationsPm) {
        binding!!.footer.button.clicks() bindTo presenter.footerText

        presenter.loadingState bindTo  {
            // Runs on each loadingState command, which comes from the footer button or from the
            // setting turning on while the permission is missing. The answer arrives in
            // permissionLauncher's callback.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // The system's notification settings of the app (the only screen the navigator asks for).
        presenter.navigator bindTo {
            startActivity(android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
        }

        presenter.transactionList bindTo  { items -> adapter.value.submitList(items) }
    }

    override fun onDestroyView() {
        // Detaches the adapter so the destroyed view does not hold it; the lazy adapter itself
        // survives and is attached again in onViewCreated.
        binding!!.list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        App.transactionNotificationsComponents.remove(this)

        super.onDestroy()
    }

    /**
     * Set by inject(this) in onPreCreate and also read by the permission callback.
     */
    lateinit var transactionNotificationsPm: TransactionNotificationsPm
}
