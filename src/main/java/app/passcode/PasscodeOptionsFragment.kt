/*
 * Screen that lists the passcode lock choices. newInstance stores the chosen LockOption's ordinal
 * as an argument. onPreCreate turns it back into a LockOption and builds the presenter, so it must
 * run before providePresentationModel is asked for it. bindPresenter wires the back button, feeds
 * each optionsState list into the async-diffing adapter, and dismisses on dismissEvent.
 */
package app.passcode

import app.extensions.withArgs as fragmentArgs
import Cm.ViewBindingFragment
import Dd.ItemPasscodeOptionBinding
import Dd.ScreenPasscodeOptionBinding
import Id.LockOption
import Q3.IntBundleValue
import me.dmdev.rxpm.bindTo as bindView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegatingAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding as BindingDelegate
import io.noone.androidwallet.App

class PasscodeOptionsFragment : ViewBindingFragment<PasscodeOptionsPresenter, ScreenPasscodeOptionBinding>(2131558604) {

  /**
   * Assigned in onPreCreate. Reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var passcodeOptionsPm: PasscodeOptionsPresenter
  /**
   * Holds the LockOption ordinal written by newInstance under the same key.
   */
  private val lockOption: Int by IntBundleValue("lock_option")
  /**
   * Diffs new lists through AsyncDifferConfig using PasscodeOptionDiffCallback. Its single
   * delegate accepts only PasscodeOptionViewItem rows.
   */
  private val adapter = DelegatingAdapter<PasscodeOptionViewItem>(
      AsyncDifferConfig.Builder(PasscodeOptionDiffCallback()).build(),
      BindingDelegate<PasscodeOptionViewItem, PasscodeOptionViewItem, ItemPasscodeOptionBinding>(
          { inflater: LayoutInflater, parent: ViewGroup ->
            ItemPasscodeOptionBinding.inflate(inflater, parent, false)
          },
          { item: Any?,
            _: List<Any>,
            _: Int ->
            item is PasscodeOptionViewItem
          },
          InflaterFactory,
          {
            // Row binding is handed to PasscodeOptionsBinder, which gets the view holder and this
            // fragment so clicks can reach its presentation model.
            bind(PasscodeOptionsBinder(this, this@PasscodeOptionsFragment))
          }
      )
  )

  companion object {
    fun newInstance(
      lockOption: LockOption
    ): PasscodeOptionsFragment {
      val fragment = PasscodeOptionsFragment()
      fragment.fragmentArgs(
          "lock_option" to lockOption.ordinal
      )
      return fragment
    }
  }

  override fun onPreCreate() {
    // Indexes the enum by the stored ordinal, for example 1 gives the second declared constant. An
    // ordinal outside the enum's range throws.
    val option = LockOption.values()[lockOption]
    passcodeOptionsPm = PasscodeOptionsPresenter(App.appComponent.getLoginRepository(), option, App.appComponent.resourcesRepository)
  }

  override fun bindPresenter(presenter: PasscodeOptionsPresenter) {
    // Back finishes the whole activity with its exit transition rather than only dismissing this
    // fragment.
    binding!!.passcodeOptionsScreenBackButton.setOnClickListener {
      requireActivity().finishAfterTransition()
    }
    binding!!
        .passcodeOptionsList
        .apply {
          layoutManager = LinearLayoutManager(requireContext())
          adapter = this@PasscodeOptionsFragment.adapter
        }
    // Each emitted list replaces the adapter's items, and the differ computes the row changes.
    presenter.optionsState.bindView(adapter::setItems)
    presenter.dismissEvent.bindView {
      dismiss()
    }
  }

  override fun providePresentationModel(): PasscodeOptionsPresenter = passcodeOptionsPm

  override fun createBindingFactory(): (View) -> ScreenPasscodeOptionBinding =
      ScreenPasscodeOptionBinding::bind

  override fun getTheme(): Int = 2132017503

  /**
   * The presenter is built in onPreCreate with the fragment, so there is no injector to release
   * here.
   */
  override fun onDestroy() {
    super.onDestroy()
  }
}
