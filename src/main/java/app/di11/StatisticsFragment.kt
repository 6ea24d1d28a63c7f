/*
 * Shows the statistics screen as a list driven by StatisticsPresenter. Before creation it injects
 * the presenter from App.componentStore. In bindPresenter it binds the toolbar back button and the
 * list, and each StatisticsListener callback is forwarded to one of the presenter's actions. List
 * contents arrive through listState into a lazily built adapter, and balanceState commands go to
 * SetLimitCommandHandler. The component is released in onDestroy.
 */
package app.di11

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import app.alerts2.Period
import io.noone.androidwallet.App
import io.noone.androidwallet.databinding.ScreenStatisticBinding
import items.StatisticsListener
import app.screens2.PresentationModel
import me.dmdev.rxpm.bindTo
import app.screens2.dispatch
import app.screens2.observe
import me.dmdev.rxpm.passTo
import presentation.BindingPmFragment
import statisticsui.GridLayoutManagerProvider
import statisticsui.SetLimitCommandHandler
import statisticsui.StatisticsAdapterProvider
import javax.inject.Inject

class StatisticsFragment : BindingPmFragment(2131558618),
        StatisticsListener {

    /**
     * Set in onPreCreate and returned by providePresentationModel, so injection has to happen
     * before the base class asks for the presentation model.
     */
    @Inject
    lateinit var pm: StatisticsPresenter

    /**
     * In this file it is only written, by setLoading.
     */
    @JvmField
    var isLoading = false

    /**
     * Created on first use in bindPresenter and kept for the fragment's whole life, so the same
     * adapter is reattached to each new view; that is why onDestroyView clears it from the list.
     */
    val adapter by lazy(StatisticsAdapterProvider(this))

    override fun onChartClick() {
        // The cast holds because providePresentationModel returns pm, a StatisticsPresenter;
        // passTo pushes one Unit into the action.
        Unit.passTo((presentationModel as StatisticsPresenter).chartState)
    }

    override fun onLimitClick() {
        Unit.passTo((presentationModel as StatisticsPresenter).limitState)
    }

    override fun onPeriodSelected(period: Period) {
        // The false flag sets these apart from selections posted by the presenter's
        // PeriodSelectedConsumer, which passes true.
        val selection = PeriodSelection(period, false)
        (presentationModel as StatisticsPresenter).periodState.dispatch(selection)
    }

    override fun bindPresenter(presentationModel: PresentationModel) {
        val presenter = presentationModel as StatisticsPresenter
        (binding!! as ScreenStatisticBinding).toolbar.title.text = getString(2131952964)
        (binding!! as ScreenStatisticBinding).toolbar.backButton.clicks().bindTo(presenter.backClicks)

        val layoutManager by lazy(GridLayoutManagerProvider(this))
        // Span sizes are assigned before the manager is attached to the list.
        layoutManager.spanSizeLookup = SpanLookup(this)
        (binding!! as ScreenStatisticBinding).list.layoutManager = layoutManager

        val list = (binding!! as ScreenStatisticBinding).list
        list.adapter = adapter
        // Each new list state replaces the adapter's contents through submitList.
        presenter.listState.observe(adapter::submitList)

        presenter.balanceState.observe(SetLimitCommandHandler(this))
    }

    override fun createBindingFactory(): (View) -> ScreenStatisticBinding = ScreenStatisticBinding::bind

    override fun onPreCreate() {
        // The ?. skips injection when the store returns null, which leaves pm uninitialized.
        App.componentStore.get(this, StatisticsComponentFactory())?.inject(this)
    }

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun onPeriodClick(period: Period) {
        (presentationModel as StatisticsPresenter).periodSelectState.dispatch(period)
    }

    override fun providePresentationModel(): PresentationModel = pm

    override fun onDestroyView() {
        (binding!! as ScreenStatisticBinding).list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the get in onPreCreate, so the component lives exactly as long as this
        // fragment.
        App.componentStore.release(this)
        super.onDestroy()
    }

    override fun onManageClick() {
        Unit.passTo((presentationModel as StatisticsPresenter).manageState)
    }

}
