package app.selector.ui

import io.noone.androidwallet.R
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import brarenia.BrareNiaAdapter
import assetsearch.SearchListPresenter
import app.brarenia.databinding.DialogBrareNiaBinding
import app.pm.observeCommand
import app.pm.observeState
import app.pm.widget.bindInputControl
import app.ui.view.ViewFinder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Subclasses supply the presenter and the adapter. This class owns the binding, the theme and the
 * list setup.
 */
abstract class ItemListDialog : BaseBindingDialog<SearchListPresenter<*>, DialogBrareNiaBinding>() {

  final override val bindingFactory: (View) -> DialogBrareNiaBinding = Binder

  override fun bindState(presenter: SearchListPresenter<*>) {
    // Items, state changes, the query input and content state are all bound here. A content-state
    // command scrolls the list back to the top.
    observeState(presenter.items, ItemsLambda(0, this, presenter))
    observeCommand(presenter.stateChanges, StateChangesLambda(this, 0))
    bindInputControl(presenter.query, binding.searchBox)
    observeCommand(presenter.contentState, ActionLambda(this, 0))
  }

  final override fun getTheme(): Int = R.style.Theme_SelectorDialog

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recycler.run {
      layoutManager = LinearLayoutManager(requireContext())
      // The adapter value must be a BrareNiaAdapter, or this cast throws when the view is
      // created.
      adapter = this@ItemListDialog.adapter.value as BrareNiaAdapter
    }
  }

  object Binder : (View) -> DialogBrareNiaBinding {

    // Looks up every required child view; the first one missing is reported by its id.
    override fun invoke(view: View): DialogBrareNiaBinding {
      // missingId is set before each lookup, so when a lookup returns null it names the view that
      // was not found. For example, if the recycler is absent, the error names recycler.
      var missingId = R.id.search_box_edit_text
      (ViewFinder.findChildById(R.id.search_box_edit_text, view) as TextInputEditText?)?.let { v_input ->
        missingId = R.id.recycler
        (ViewFinder.findChildById(R.id.recycler, view) as RecyclerView?)?.let { v_recycler ->
          missingId = R.id.search_box_text_layout
          (ViewFinder.findChildById(R.id.search_box_text_layout, view) as TextInputLayout?)?.let {
            missingId = R.id.selector_searching
            (ViewFinder.findChildById(R.id.selector_searching, view) as TextView?)?.let { v_searching ->
              missingId = R.id.selector_select_item
              (ViewFinder.findChildById(R.id.selector_select_item, view) as TextView?)?.let { v_selectItem ->
                missingId = R.id.selector_title
                (ViewFinder.findChildById(R.id.selector_title, view) as TextView?)?.let { v_title ->
                  return DialogBrareNiaBinding(view as RelativeLayout, v_input, v_recycler, v_searching, v_selectItem, v_title)
                }
              }
            }
          }
        }
      }
      // Execution reaches this point only when some lookup returned null, because every successful
      // chain returns early.
      val name = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $name")
    }
  }
}
