/*
 * Fragment that shows the about rows in a vertical list fed by the view model's items LiveData.
 * Row actions reach the view model through two function objects held by the adapter. EventHandler
 * turns URL and email actions into values on events, and IntHandler passes a rating to
 * selectedRating. The list and header are wired in onViewCreated, and the adapter is unhooked in
 * onDestroyView.
 */
package about

import app.about.ui.AboutAdapter
import app.about.ui.SpacingItemDecoration
import app.about.items.AboutAction
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ScreenAboutBinding
import feature.support.SendEmailSupportScreen as EmailResultEvent
import app.event.UiEvent.UrlOpened as SetAssetEvent
import io.noone.androidwallet.R
import io.noone.androidwallet.ui.settings.about.AboutScreenViewModel
import kotlinx.coroutines.launch
import app.ui.factory.BaseViewModelFragment

class AboutScreen : BaseViewModelFragment<AboutScreenViewModel, ScreenAboutBinding>(
    viewModelClass = AboutScreenViewModel::class,
) {
    override fun layoutResId(): Int =
        R.layout.screen_about

    /**
     * Lazy, so it is built on first use in onViewCreated and then kept for the whole fragment,
     * surviving view recreation.
     */
    val adapter by lazy { AboutAdapter(EventHandler(requireViewModel()), IntHandler(requireViewModel())) }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = this@AboutScreen.adapter

            list.addItemDecoration(SpacingItemDecoration(requireContext()))

            header.title.text = getString(R.string.AboutScreen_Title)
            header.button.setOnClickListener { requireActivity().onBackPressed() }
        }

        requireViewModel().items.observe(
            viewLifecycleOwner,
            {
                // Null values are skipped, so the list keeps its last content.
                it?.let {
                    adapter.submitList(it)
                }
            }
        )
    }

    class IntHandler(private val receiver: AboutScreenViewModel) : (Int) -> Unit {
        override fun invoke(p1: Int) = receiver.selectedRating.accept(p1)
    }

    class EventHandler(private val receiver: AboutScreenViewModel) : (AboutAction) -> Unit {
        override fun invoke(p1: AboutAction) = when (p1) {
            is AboutAction.UrlAction -> {
                // The URL is wrapped in the event imported as SetAssetEvent and set on events; the
                // trailing Unit gives both branches the same type.
                SetAssetEvent(p1.url).let {
                    receiver.events.value = it
                }

                Unit
            }

            is AboutAction.EmailAction -> {
                // The email is resolved off the click path and posted as an event once ready
                receiver.viewModelScope.launch {
                    receiver.emailProvider.send(p1.emailTypeEntity)
                        .let(::EmailResultEvent)
                        .let { receiver.events.value = it }
                }

                Unit
            }
        }
    }

    override fun createBindingFactory(): (View) -> ScreenAboutBinding =
        ScreenAboutBinding::bind

    override fun onDestroyView() {
        // Unhooks the fragment-lived adapter from the list before the view is torn down.
        binding?.list?.adapter = null
        super.onDestroyView()
    }
}
