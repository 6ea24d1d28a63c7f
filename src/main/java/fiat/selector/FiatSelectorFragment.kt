/*
 * Shows a searchable currency list backed by FiatViewModel: text edits write the query into the
 * view model, observed UI state is submitted to the adapter, and item clicks run onItemClick. The
 * binding is read from onCreateView onward, so the base class must have bound it by then.
 */
package fiat.selector

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.meta.Lazies
import app.media.hide
import app.ui.factory.BaseViewModelFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import brarenia.BrareNiaAdapter
import io.noone.brarenia.databinding.ScreenBrareNiaBinding
import io.noone.fiat_currency.ui.FiatViewModel

class FiatSelectorFragment :
    BaseViewModelFragment<FiatViewModel, ScreenBrareNiaBinding>(viewModelClass = FiatViewModel::class) {

    /**
     * The layout is given as a raw resource id, so it has to be the layout that
     * ScreenBrareNiaBinding::bind expects.
     */
    override fun layoutResId(): Int =
        2131558573

    override fun createBindingFactory(): (View) -> ScreenBrareNiaBinding =
        ScreenBrareNiaBinding::bind

    private val adapter by Lazies.lazy {
        // Clicks launch in the view model's scope, so the selection and reload keep running even
        // if the view is destroyed first.
        BrareNiaAdapter(onClick = { code -> viewModel.viewModelScope.launch { viewModel.onItemClick(code) } })
    }

    /**
     * Posted once in onViewCreated so the list starts at its first item after the first layout
     * pass.
     */
    private val scrollRunnable = Runnable {
        binding!!.recyclerView.layoutManager?.scrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Создаем и устанавливаем фон
        val context = binding!!.root.context
        val typedValue = TypedValue()
        // Resolving with resolveRefs set to true yields the referenced drawable id; a zero id
        // means there is no drawable, and the root keeps its layout background.
        context.theme.resolveAttribute(2130969044, typedValue, true)
        val backgroundResource = typedValue.resourceId
        val selectableBackground = if (backgroundResource != 0) {
            ContextCompat.getDrawable(context, backgroundResource)
        } else {
            null
        }

        if (selectableBackground != null) {
            binding!!.root.background = selectableBackground
        }

        // Each emitted state replaces the adapter list, and the ScrollToTopRunnable passed along
        // scrolls to the top only when the state sets scrollToTop.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.items, ScrollToTopRunnable(state.scrollToTop, this))
        }

        return view
    }

    override fun onDestroyView() {
        // Removed before super while the view still exists, so a pending scroll cannot run against
        // a binding that is gone.
        requireView().removeCallbacks(scrollRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(scrollRunnable)

        // Скрываем текстовые поля
        binding!!.titleText.hide()
        binding!!.descriptionText.hide()
        binding!!.toolbar.toolbarTitle.setText(2131951945)
        binding!!.toolbar.backButton.setOnClickListener {
            // Обработка нажатия на кнопку назад
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        binding!!.searchInput.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every edit is written to searchQuery, which observeSearch collects to
                    // refilter the list.
                    viewModel.searchQuery.value = s.toString()
                }
            })
        }
    }
}
