package zg

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.ScreenMarketBinding

/** The market screen's list (its binding is a ScreenMarketBinding), under the name app.ui.factory.FragmentCallback scrolls it by. */
val ViewBinding.recyclerView: RecyclerView get() = (this as ScreenMarketBinding).rvContent
