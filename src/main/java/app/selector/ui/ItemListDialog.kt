/*
 * Base for a searchable list dialog driven by a SearchListPresenter. Binder builds the binding
 * from the inflated layout, onViewCreated sets up a vertical list with the dialog's adapter, and
 * bindPresenter links presenter outputs to the title, list contents, dismissal, search box and
 * scroll reset. The binding factory and theme are final, so every subclass shares this layout and
 * style.
 */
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
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.widget.bindTo
import util.ViewBindings as ViewFinder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

abstract class ItemListDialog : BaseBindingDialog<SearchListPresenter<*>, DialogBrareNiaBinding>() {

  final override fun createBindingFactory(): (View) -> DialogBrareNiaBinding = Binder

  override fun bindPresenter(presenter: SearchListPresenter<*>) {
    // Each viewState emission sets both labels and hands its coins to the adapter, which must be a
    // BrareNiaAdapter, as in onViewCreated.
    presenter.viewState bindTo { binding.selectorTitle.text = it.title; binding.selectorSelectItem.text = it.columnDescription; (adapter.value as BrareNiaAdapter).submitList(it.coins) }
    // Any emission of scope closes the dialog.
    presenter.scope bindTo { dismiss() }
    // The search box text is tied to the presenter input through rxpm's widget bindTo.
    presenter.viewModel.input bindTo binding.searchBoxEditText
    // Each scope2 emission scrolls the list back to the first item.
    presenter.scope2 bindTo { binding.recycler.layoutManager?.scrollToPosition(0) }
  }

  final override fun getTheme(): Int = R.style.Theme_SelectorDialog

  companion object {
    /** What each open selector dialog is built from, registered by the screen that opens it (app.garralin.AssetSelectorFragment). */
    val components = registry.InstanceRegistry<app.garralin.di.SelectorDependencies>()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recycler.run {
      // A plain LinearLayoutManager lays the list out vertically.
      layoutManager = LinearLayoutManager(requireContext())
      // The adapter value must be a BrareNiaAdapter, or this cast throws when the view is
      // created.
      adapter = this@ItemListDialog.adapter.value as BrareNiaAdapter
    }
  }

  object Binder : (View) -> DialogBrareNiaBinding {

    // Looks up every required child view; the first one missing is reported by its id.
    override fun invoke(view: View): DialogBrareNiaBinding {
      // missingId is advanced before each lookup, so when the chain stops it names the absent
      // view; if the input and recycler are found but search_box_text_layout is not, that id is
      // reported.
      var missingId = R.id.search_box_edit_text
      (ViewFinder.findChildViewById(R.id.search_box_edit_text, view) as TextInputEditText?)?.let { v_input ->
        missingId = R.id.recycler
        (ViewFinder.findChildViewById(R.id.recycler, view) as RecyclerView?)?.let { v_recycler ->
          missingId = R.id.search_box_text_layout
          (ViewFinder.findChildViewById(R.id.search_box_text_layout, view) as TextInputLayout?)?.let {
            missingId = R.id.selector_searching
            (ViewFinder.findChildViewById(R.id.selector_searching, view) as TextView?)?.let { v_searching ->
              missingId = R.id.selector_select_item
              (ViewFinder.findChildViewById(R.id.selector_select_item, view) as TextView?)?.let { v_selectItem ->
                missingId = R.id.selector_title
                (ViewFinder.findChildViewById(R.id.selector_title, view) as TextView?)?.let { v_title ->
                  return DialogBrareNiaBinding(view as RelativeLayout, v_title, it, v_input, v_searching, v_selectItem, v_recycler)
                }
              }
            }
          }
        }
      }
      // getResourceName yields the full package:type/entry name for the message.
      val name = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $name")
    }
  }
}
