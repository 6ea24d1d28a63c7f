/*
 * Settings screen: a list of rows filled from the view model's content, under a title that shows
 * the errorMessage text. Clicking the content area copies the title to the clipboard and fades it
 * through copyAnimation. Messages from rows come to handleMessage first, and SettingsRowScreens
 * opens the screens it recognises. The views come from SettingsBinder. The animation is rebuilt
 * whenever the view is destroyed, because it holds the old title view.
 */
package app.settings4

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.LoadingItemModel
import app.media.animateAlpha
import app.settings.ui.ItemAdapter
import app.settings.ui.SettingsItemDecoration
import app.ui.factory.BaseViewModelFragment
import io.noone.androidwallet.R
import app.ui.binding.RecyclerLinearBinding as ScreenSettingsBinding
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import layouts.IncludedBinding
import app.navigation.MessageHandler
import ui.fragment.Message

open class SettingsFragment :
	BaseViewModelFragment<BaseSettingsViewModel, ScreenSettingsBinding>(BaseSettingsViewModel::class), MessageHandler {

	override fun createBindingFactory() = SettingsBinder

	/**
	 * The adapter is handed this fragment, so rows can route clicks and messages back through it.
	 */
	val settingsAdapter = ItemAdapter(this)

	/** The screen's view model, as a row's copy click posts its event through it (app.fee.FeeClickHandler). */
	val screenViewModel: BaseSettingsViewModel get() = requireViewModel()
	/** The screen's model under the name the toolbar variant (ToolbarFragment) calls its back click on. */
	val presenter: BaseSettingsViewModel get() = requireViewModel()

	/** Whether the screen can take a click: added to its activity and with its view alive. */
	fun isPresentable(): Boolean = isAdded && view != null

	/**
	 * The animation is built lazily, on the first copy click, when the binding and title already
	 * exist; it animates alpha to 0.4 with a repeat count of 1.
	 */
	var copyAnimation = lazy { binding!!.title.animateAlpha(0.4f, repeatCount = 1) }

	override fun onDestroyView() {
		super.onDestroyView()
		// The animation is tied to this view's title, so the next view builds its own.
		copyAnimation = lazy { binding!!.title.animateAlpha(0.4f, repeatCount = 1) }
	}

	/** The rows' events reach this screen first (MessageRouter starts at the fragment): it opens the screens it knows. */
	override fun handleMessage(message: Message): Boolean = SettingsRowScreens.open(this, message)

	override fun layoutResId(): Int {
		return R.layout.screen_settings
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireContext()
		// The list is set up before the observers below start, so the first content update finds
		// an adapter.
		binding!!.list.layoutManager =
			LinearLayoutManager(requireContext())
		binding!!.list.addItemDecoration(SettingsItemDecoration(requireContext()))
		binding!!.list.adapter = settingsAdapter
		// With nested scrolling off, the list does not pass nested scroll events to a scrolling
		// parent.
		binding!!.list.isNestedScrollingEnabled = false

		// Action code 0 makes ActionClickListener run the copy of the title for this fragment.
		binding!!.content.setOnClickListener(ActionClickListener(this, 0))

		// Each content value must be a non-null List, because the cast throws on null or on any
		// other type.
		val observer = LiveDataObserver { settingsAdapter.submitList(it as List<LoadingItemModel>) }

		requireViewModel().content.observe(
			viewLifecycleOwner,
			observer)
		// A null message sets the title's text to null, which shows it empty.
		requireViewModel().errorMessage.observe(
			viewLifecycleOwner,
			LiveDataObserver { binding!!.title.text = it as String? })
	}

	/**
	 * Wraps a lambda as an Observer<Any?>, so both LiveData subscriptions use one class and each
	 * value is cast where it is used.
	 */
	private class LiveDataObserver(
		private val function: Function1<Any?, Unit>
	) : Observer<Any?> {
		override fun onChanged(value: Any?) {
			function(value)
		}
	}

	/**
	 * Every listed view must exist, or a NullPointerException names the missing id. Views the
	 * binding does not keep are still looked up, so the layout must contain them too. The root
	 * must be a ConstraintLayout.
	 */
	object SettingsBinder : (View) -> ScreenSettingsBinding {
		override fun invoke(view: View): ScreenSettingsBinding {
			val divider =
				view.findViewById<View>(R.id.divider) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.divider))
			val content =
				view.findViewById<ConstraintLayout>(R.id.content) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.content))
			view.findViewById<ImageView>(R.id.leaf) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
				R.id.leaf))
			view.findViewById<NestedScrollView>(R.id.nested_scroll) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
				R.id.nested_scroll))
			val list =
				view.findViewById<RecyclerView>(R.id.list) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.list))
			val title =
				view.findViewById<TextView>(R.id.title) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.title))
			view.findViewById<TextView>(R.id.image) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
				R.id.image))
			val s1 =
				view.findViewById<TextView>(R.id.s1) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.s1))
			view.findViewById<TextView>(R.id.s2) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
				R.id.s2))
			val userNameClickArea =
				view.findViewById<LinearLayout>(R.id.userNameClickArea) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.userNameClickArea))
			view.findViewById<ImageView>(R.id.imgFilter) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
				R.id.imgFilter))
			val includedLayout =
				view.findViewById<View>(R.id.includedLayout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
					R.id.includedLayout))

			// The included layout gets its own child binding, which is passed into the screen
			// binding.
			val includedBinding1 =
				IncludedBinding.bind(includedLayout)

			return ScreenSettingsBinding(view as ConstraintLayout,
				divider,
				content,
				list,
				title,
				s1,
				userNameClickArea,
				includedBinding1)
		}
	}
}
