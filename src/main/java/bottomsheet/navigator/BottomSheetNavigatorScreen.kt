/*
 * Shows the view model's navItems as a vertical list. onCreateView subscribes the lazily built
 * adapter to navItems, onViewCreated attaches it to the list with extra bottom padding from the
 * arguments, and onDestroyView detaches it again. Row clicks reach a NavMessageHandler wrapped
 * around this screen.
 */
package bottomsheet.navigator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerListBinding
import io.noone.androidwallet.ui.bottomnav.bottomsheet_navigator.BottomSheetNavigatorViewModel
import app.ui.factory.BaseViewModelFragment

class BottomSheetNavigatorScreen : BaseViewModelFragment<BottomSheetNavigatorViewModel, RecyclerListBinding>(
        BottomSheetNavigatorViewModel::class
    ) {

    /**
     * Built on first access, so the observer and the list share one adapter, and it outlives each
     * view recreation.
     */
    private val adapter by lazy { NavigatorAdapter(NavMessageHandler(this)) }

    var dismissListener: DismissListener? = null

    override fun createBindingFactory(): (View) -> RecyclerListBinding = RecyclerListBinding::bind

    // raw layout resource id
    override fun layoutResId(): Int = 2131558459

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when
            // the view is destroyed, not the fragment.
            requireViewModel().navItems.observe(
                viewLifecycleOwner,
                (adapter as NavigatorAdapter)::submitList
            )
        }
    }

    override fun onDestroyView() {
        // Detaching lets the adapter, which outlives the view, stop referring to the destroyed
        // list.
        binding?.list?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the fragment stops holding the listener once it is destroyed.
        dismissListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.list.run {
            layoutManager = LinearLayoutManager(requireContext())
            setAdapter(this@BottomSheetNavigatorScreen.adapter as NavigatorAdapter)

            // Adds to the existing padding instead of replacing it: with 16px from the layout and
            // args_bottom_padding 48, the bottom padding becomes 64. A missing key adds 0, and
            // requireArguments throws if no arguments were set.
            val bottomPadding = requireArguments().getInt("args_bottom_padding", 0)
            updatePadding(bottom = paddingBottom + bottomPadding)
        }
    }

    interface DismissListener {
        fun onDismiss()
    }
}
