package cryptochoose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.KeyboardAwareFragment
import app.wallet10.Wallet
import com.jakewharton.rxbinding4.view.clicks
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.WalletsBinding
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo

/**
 * A screen choosing wallets (several at once): the title (the subclass sets it), the wallets, each marked when chosen (a tap
 * chooses or leaves it), and the button that hands the choice to the model. Subclasses set [presenter] in onPreCreate.
 */
abstract class ChooseCryptoScreen : KeyboardAwareFragment<ChooseCryptoPm, WalletsBinding>(R.layout.wallets) {

    lateinit var presenter: ChooseCryptoPm

    private val adapter = WalletRowsAdapter { id -> id passTo presenter.rowClicks }

    override fun createBindingFactory(): (View) -> WalletsBinding = WalletsBinding::bind

    override fun providePresentationModel(): ChooseCryptoPm = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    override fun bindPresenter(pm: ChooseCryptoPm) {
        pm.items bindTo { adapter.submit(it) }
        binding.btnContinue.clicks() bindTo pm.feeField
        pm.dismissCommand bindTo { parentFragmentManager.popBackStack() }
    }

    /** The wallets' rows: name and symbol, the check shown when chosen; a tap hands the wallet's id on. */
    private class WalletRowsAdapter(private val onClick: (String) -> Unit) : RecyclerView.Adapter<WalletRowsAdapter.Row>() {
        private var rows: List<Pair<Wallet, Boolean>> = emptyList()

        class Row(view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById(R.id.text)
            val check: View = view.findViewById(R.id.selected_indicator)
        }

        fun submit(items: List<Pair<Wallet, Boolean>>) {
            rows = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.view_text_selector_item, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val (wallet, chosen) = rows[position]
            holder.text.text = "${wallet.name} ${wallet.shortName}"
            holder.check.visibility = if (chosen) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener { onClick(wallet.id) }
        }
    }
}
