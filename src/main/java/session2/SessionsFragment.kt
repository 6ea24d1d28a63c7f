package session2

import sessions.SessionAdapter
import sessions.SessionItemDecoration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import component.SessionComponent
import databinding.ScreenWalletConnectBinding
import app.di9.SkipBackupActionHandler
import app.fee.SwitchFunction1
import io.noone.androidwallet.R
import javax.inject.Inject
import app.media.ServiceFactory
import presentation.collect
import presentation.observe
import presentation.render
import presentation.set
import registry.InstanceRegistry
import ui2.AdapterUpdater
import viewclicks.clicks

class SessionsFragment :
  KeyboardAwareFragment<SessionsViewModel, ScreenWalletConnectBinding>(R.layout.screen_wallet_connect) {

  @Inject
  override lateinit var pm: SessionsViewModel
  private val sessionsAdapter = SessionAdapter(SwitchFunction1(this, 4))

  companion object {
    val sessionsFactory = InstanceRegistry<SessionComponent>()
  }

  override fun bindingFactory(): (View) -> ScreenWalletConnectBinding = ScreenWalletConnectBinding::bind

  override fun onPreCreate() {
    // Injection is skipped when the registry returns null, so pm stays uninitialised.
    sessionsFactory.get(this, ServiceFactory(1))?.inject(this)
  }

  fun submitPairingUri(data: String) {
    presenter.pairingUri set data
  }

  override fun bindPresenter(it: SessionsViewModel) {
    with(binding) {
      header.title.setText(R.string.fragment_wallet_connect_v1_title)
      header.description.clicks() collect it.emptyState
      button.clicks() collect it.buttonEnabled
    }
    it.sessionItems render AdapterUpdater(sessionsAdapter)
    // The selected session opens the disconnect dialog through the named method, so renaming
    // showDisconnectDialog or changing its signature breaks this binding.
    it.selectedSession observe SkipBackupActionHandler(
      1, this, SessionsFragment::class.java,
      "showDisconnectDialog",
      "showDisconnectDialog(Lio/noone/androidwallet/ui/walletconnect/sessions/adapter/WcSessionListItem;)V",
      0, 2
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      // The layout manager is set before the adapter so the list can measure its first items.
      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      recyclerView.addItemDecoration(SessionItemDecoration(requireContext()))
      recyclerView.adapter = sessionsAdapter
    }
  }
}
