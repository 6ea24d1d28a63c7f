package addressitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import addresslist.AddressListResult
import io.noone.androidwallet.databinding.ItemSimpleText1Binding

/** The addresses screen's rows: one address each; a tapped row hands its address to [onAddressClick] (copy). */
class AddressesAdapter(private val onAddressClick: (String) -> Unit) : RecyclerView.Adapter<AddressesAdapter.AddressHolder>() {

    private var items: List<AddressItem> = emptyList()

    /** Shows the rows of [result]; an empty result clears the list. */
    fun update(result: AddressListResult) {
        items = (result as? AddressListResult.Items)?.items.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressHolder(ItemSimpleText1Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        val address = items[position].address
        holder.binding.value.text = address
        holder.binding.root.setOnClickListener { onAddressClick(address) }
    }

    override fun getItemCount(): Int = items.size

    class AddressHolder(val binding: ItemSimpleText1Binding) : RecyclerView.ViewHolder(binding.root)
}
