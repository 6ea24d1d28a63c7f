/*
 * Lists the wallet's connected sessions and opens a disconnect dialog when one is tapped. The view
 * model is created in onPreCreate and handed back by providePresentationModel, so pm must exist
 * before the base class asks for it. bindPresenter sends header and button clicks into the view
 * model's actions, feeds its item list to the adapter, and follows the selected session until
 * unbind. onViewCreated attaches the adapter, layout manager and divider decoration to the
 * RecyclerView.
 */
package session2

import sessions.SessionAdapter
import sessions.SessionItem
import app.dapp.disconnect.DisconnectDialog
import androidx.core.os.bundleOf
import sessions.SessionItemDecoration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import databinding.ScreenWalletConnectBinding
import io.noone.androidwallet.R
import io.noone.androidwallet.App
import registry.InstanceRegistry
import presentation.collect
import presentation.post
import me.dmdev.rxpm.bindTo
import app.list.LoadingItemModel
import presentation.set
import com.jakewharton.rxbinding4.view.clicks

class SessionsFragment :
  KeyboardAwareFragment<SessionsViewModel, ScreenWalletConnectBinding>(R.layout.screen_wallet_connect) {

  /**
   * Set only in onPreCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var pm: SessionsViewModel
  /**
   * The click lambda reads pm only when a row is tapped, so building the adapter before
   * onPreCreate runs is fine.
   */
  private val sessionsAdapter = SessionAdapter { pm.selectedSession post it }

  override fun createBindingFactory(): (View) -> ScreenWalletConnectBinding = ScreenWalletConnectBinding::bind

  override fun providePresentationModel(): SessionsViewModel = pm

  override fun onPreCreate() {
    pm = SessionsViewModel(App.appComponent.resourcesRepository, App.appComponent.web3EventHub)
  }

  /**
   * Hands an external pairing URI to the view model, whose pairingUri handler is PairingStarter,
   * which calls WalletKit.pair.
   */
  fun submitPairingUri(data: String) {
    pm.pairingUri set data
  }

  override fun bindPresenter(it: SessionsViewModel) {
    with(binding) {
      header.title.setText(R.string.fragment_wallet_connect_v1_title)
      header.description.clicks() collect it.emptyState
      button.clicks() collect it.buttonEnabled
    }
    // Only LoadingItemModel entries reach the adapter; items of any other type in the state are
    // dropped.
    it.sessionItems bindTo { items -> sessionsAdapter.submitList(items.filterIsInstance<LoadingItemModel>()) }
    // A tapped session opens the dialog that disconnects it (its topic and the dapp's address).
    with(it) { selectedSession.observable.subscribe(::openDisconnect).untilUnbind() }
  }

  private fun openDisconnect(item: SessionItem) {
    DisconnectDialog().apply { arguments = bundleOf("args_topic" to item.state.topic, "args_dapp_url" to item.subtitle) }
      .show(childFragmentManager, DisconnectDialog::class.java.name)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      recyclerView.addItemDecoration(SessionItemDecoration(requireContext()))
      recyclerView.adapter = sessionsAdapter
    }
  }

  companion object {
    /** The sessions screens' components, one per screen (app.media.ServiceFactory kind 1 makes them). */
    @JvmField
    val registry: InstanceRegistry<app.session2.di.SessionsComponent> = InstanceRegistry()
  }
}
