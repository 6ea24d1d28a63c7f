/*
 * Shows the activity-filter dialog as a RecyclerView of filter rows, filled from the presentation
 * model's items state. The model comes from a component created in onPreCreate and released in
 * onDestroy. Row callbacks, the toolbar and the ibActivityFilter button feed the model's actions.
 * The events the model sends back reach handleMessage, which opens the action picker or a date
 * calendar.
 */
package activityfilter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import com.jakewharton.rxbinding4.view.clicks
import filter.FilterParameterType
import app.adapter.FeedAdapter as ActivityFilterAdapter
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogActivityFilterBinding
import javax.inject.Inject
import app.event.UiEvent
import app.navigation.MessageHandler
import app.home.FilterCalendarFragment
import fragment.Animation
import navigation.TransactionType
import navigation.openScreen
import ui.fragment.Message
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

class ActivityFilterFragment : KeyboardAwareFragment<ActivityFilterPm, DialogActivityFilterBinding>(R.layout.dialog_activity_filter),
    MessageHandler {

    /**
     * Filled by inject in onPreCreate and handed to the base class through
     * providePresentationModel.
     */
    @Inject lateinit var activityFilterPm: ActivityFilterPm

    /**
     * Built on first access in onViewCreated, because requireContext needs an attached fragment.
     * It lives as long as the fragment and is attached again to each new RecyclerView.
     */
    private val adapter = lazy {
        ActivityFilterAdapter(
            SelectionSetter(this),
            ClearSelection(this),
            ErrorSetter(this),
            requireContext()
        )
    }

    override fun providePresentationModel(): ActivityFilterPm =
        activityFilterPm

    override fun createBindingFactory(): (View) -> DialogActivityFilterBinding =
        DialogActivityFilterBinding::bind

    override fun onPreCreate() {
        App.componentManager
            .getOrCreate(this) { App.appComponent.activityFilterComponent() }
            ?.inject(this)
    }

    override fun onDestroyView() {
        // Detached so the destroyed view does not keep holding the fragment-lifetime adapter;
        // onViewCreated sets it again.
        binding.rvActivityFilter.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        App.appComponent
        // Pairs with getOrCreate in onPreCreate.
        App.componentManager.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvActivityFilter.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter.value
        }
    }

    override fun bindPresenter(viewModel: ActivityFilterPm) {
        with (viewModel as ActivityFilterPm) {
            binding.tbActivityFilter
                .rootConstraintLayout
                .clicks() bindTo titleState
            // Triggers walletState: the model loads all filters, and UpdateConsumer stores them
            // and closes the screen.
            binding.ibActivityFilter.clicks() bindTo walletState
            items bindTo { adapter.value.submitList(it) }
        }
    }

    /**
     * A date or action row asks for its picker: the date row's calendar opens over the filter (its
     * apply sets the date filter's pending range and closes it), the action row's is the action list
     * (ActionPicker). Other messages go on to the activity.
     */
    override fun handleMessage(message: Message): Boolean {
        // Sent by TypeLoader for any row type other than DATE.
        if (message == UiEvent.FilterParameterClick) {
            ActionPicker(this, presentationModel).show()
            return true
        }
        if (message !is UiEvent.TitleShown) return false
        // TitleShown comes from ResultMapper; its title goes into the calendar, which is added as
        // a modal over this screen.
        requireActivity().supportFragmentManager.openScreen(FilterCalendarFragment.newInstance(message.title), txType = TransactionType.ADD, animation = Animation.MODAL)
        return true
    }

    /** The adapter's callbacks as the filter list's lazy adapter (app.ui.factory.ViewSupplier kind 4) hands them over. */
    fun onWalletParameterClick(selectedIndex: Int) = SelectionSetter(this).invoke(selectedIndex)

    fun onResetParametersClick() = ClearSelection(this).invoke()

    fun onFilterParameterClick(type: FilterParameterType) = ErrorSetter(this).invoke(type)

    /**
     * Row-selection callback: the index goes to dateState, which loads that wallet filter for
     * SlotUpdateConsumer.
     */
    class SelectionSetter(private val fragment: ActivityFilterFragment) : (Int) -> Unit {

        override fun invoke(selectedIndex: Int) {
            (fragment.presentationModel as ActivityFilterPm).dateState.bindTo(selectedIndex)
        }

    }

    /**
     * Reset callback: pushes Unit into actionState, which runs resetFilters.
     */
    class ClearSelection(private val fragment: ActivityFilterFragment) : () -> Unit {

        override fun invoke() {
            Unit.passTo((fragment.presentationModel as ActivityFilterPm).actionState)
        }
    }

    /**
     * Parameter-tap callback: the type goes to countState, which TypeLoader turns into a picker or
     * calendar event.
     */
    class ErrorSetter(private val fragment: ActivityFilterFragment) : (FilterParameterType) -> Unit {
        override fun invoke(filterParameterType: FilterParameterType) {
            (fragment.presentationModel as ActivityFilterPm).countState.bindTo(filterParameterType)
        }

    }

}
