/*
 * Fragment that shows a title, a subtitle and a list driven by an injected presentation model. The
 * model is injected in onPreCreate from a component obtained through App.components, and that
 * component is released in onDestroy. bindPresenter ties the model's title, subtitle and items
 * streams to the views, and onViewCreated applies inset padding and sets up the list. The adapter
 * lives as long as the fragment and is detached from the list in onDestroyView.
 */
package ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import databinding.ScreenPartfolioBinding
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import javax.inject.Inject
import partfoliolist.PartfolioAdapter
import me.dmdev.rxpm.PresentationModel
import presentationmodel.setTo
import viewutils.applyInsetPadding
import viewutils.dp

class PartfolioFragment : KeyboardAwareFragment<PresentationModel, ScreenPartfolioBinding>(R.layout.screen_partfolio) {

    @Inject
    lateinit var pm: PartfolioPresentationModel

    override fun createBindingFactory(): (View) -> ScreenPartfolioBinding = ScreenPartfolioBinding::bind

    private val listAdapter by lazy { PartfolioAdapter() }

    override fun onPreCreate() {
        // When tryGet returns null, inject is not called.
        App.components.tryGet(this) { it.partfolioComponent() }?.inject(this)
    }

    override fun bindPresenter(viewModel: PresentationModel) {
        // The casts require the model passed in to be a PartfolioPresentationModel and the binding
        // to be a ScreenPartfolioBinding.
        with(viewModel as PartfolioPresentationModel) {
            with(binding as ScreenPartfolioBinding) {
                titleText.setTo(title::setText)
                items.setTo(listAdapter::submitList)
                subtitleText.setTo(subtitle::setText)
            }
        }
    }

    override fun providePresentationModel(): PresentationModel = pm

    override fun onDestroyView() {
        (binding as ScreenPartfolioBinding).list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        App.components.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ScreenPartfolioBinding).root.applyInsetPadding(32.dp.toInt(), 5)
        with(binding as ScreenPartfolioBinding) {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = listAdapter
        }
    }
}
