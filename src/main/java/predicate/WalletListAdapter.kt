/*
 * Shows a list of Predicate2 entries as asset rows, group rows and header rows. Each entry's
 * outcome supplies its view type, onCreateViewHolder maps that type to a holder, and
 * onBindViewHolder hands the entry to that holder's bind. Each holder fills its views only when
 * the entry is the model class it expects. Diffs run on a two-thread pool shared by every instance
 * of this adapter. Asset-row taps go to onItemSelectListener and group-row taps go to
 * onItemClickListener.
 */
package predicate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cryptochoose.BalanceRefreshHandler
import cryptochoose.SearchTextHandler
import app.listmodels.CryptoRvModel
import app.listmodels.FullscreenTitleRvModel
import app.listmodels.TotalBalanceRvModel
import views.dp
import app.media.buildText
import app.media.getThemeColor
import app.media.hide
import app.media.layoutInflater
import app.media.loadImage
import app.media.loadImages
import app.media.show
import app.meta.Lazies
import app.ui.binding.AssetItemBinding
import io.noone.androidwallet.databinding.ViewFullscreenTitleBinding
import app.ui.binding.GroupItemBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The inner holders reach the click handlers and the context through this instance, using the
 * context for strings and theme colors.
 */
class WalletListAdapter(
    val onItemClickListener: SearchTextHandler,
    val onItemSelectListener: BalanceRefreshHandler,
    val context: Context,
) : ListAdapter<Predicate2, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder<Predicate2>(
        WalletDiffCallback(),
    ).setBackgroundThreadExecutor(diffExecutor()).build(),
) {
    /**
     * These must equal the viewType values that the entries' outcomes report, because any other
     * value makes onCreateViewHolder throw.
     */
    private companion object {
        private const val GROUP = 2
        private const val HEADER = 3
        private const val SINGLE = 1

        // Background executor shared by all list differs, created on first use.
        private val lock = Any()
        private var executor: ExecutorService? = null

        /**
         * The pool is created under the lock on the first call only, so concurrent first calls
         * still yield one pool. Later calls return that same instance, since nothing resets it.
         */
        private fun diffExecutor(): ExecutorService {
            synchronized(lock) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(2)
                }
            }
            return executor!!
        }
    }

    init {
        Lazies.lazy { this }
    }

    override fun getItemCount() = currentList.size

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getOutcome().viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BaseViewHolder subclasses.
        val baseViewHolder = holder as BaseViewHolder
        val item = getItem(position)
        baseViewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SINGLE -> AssetViewHolder(AssetItemBinding.inflate(parent.layoutInflater, parent, false))

            GROUP -> GroupViewHolder(GroupItemBinding.inflate(parent.layoutInflater, parent, false))

            HEADER -> HeaderViewHolder(ViewFullscreenTitleBinding.inflate(parent.layoutInflater, parent, false))

            else -> throw IllegalAccessError("uncorrected recycler view type")
        }
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: Predicate2)
    }

    inner class AssetViewHolder(val binding: AssetItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(model: Predicate2) {
            // When the model does not match, bind returns early and leaves the views as they were
            // last bound.
            if (model !is CryptoRvModel) return

            with(binding) {
                // With an empty description the title is just the name. Otherwise the formatted
                // string holds both the name and the description, and buildText receives the
                // description and the theme's secondary text color.
                title.text = if (model.walletDescription.isEmpty()) {
                    model.walletName
                } else {
                    val description = context.getString(2131952992).format(model.walletName, model.walletDescription)
                    val colorPlaceHolder = getThemeColor(context, android.R.attr.textColorSecondary)
                    description.buildText(model.walletDescription, colorPlaceHolder, false)
                }
                balance.text = model.walletBalance
                // The checkbox only mirrors selection. Because it is not clickable, taps pass
                // through to the root, whose listener handles them.
                checkbox.run {
                    isSelected = model.isSelected
                    isClickable = false
                }

                additionalIcon.loadImage(
                    resourceId = null,
                    lightImageUrl = model.walletImage.lightImage,
                    darkImageUrl = model.walletImage.darkImage,
                    isCircular = false,
                )

                root.run {
                    val additionalImage = model.additionalIcon
                    // Holders are recycled, so hiding the icon when there is none keeps a row from
                    // showing an earlier row's icon.
                    if (additionalImage != null) {
                        icon.show()
                        icon.loadImages(
                            additionalImage,
                            1.dp(),
                            getThemeColor(context, 2130968790),
                        )
                    } else {
                        icon.hide()
                    }
                    // The listener is set again on each bind, so it captures the model now shown.
                    setOnClickListener {
                        onItemSelectListener.walletListItemClicked(model)
                    }
                }
            }
        }
    }

    inner class GroupViewHolder(val binding: GroupItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(model: Predicate2) {
            if (model !is TotalBalanceRvModel) return

            with(binding) {
                title.text = model.title
                balance.text = model.balance
                checkbox.run {
                    isSelected = model.isSelected
                    isClickable = false
                }
                images.setImages(model.balanceAssets, null)

                // Unlike an asset row, a group row passes no entry to its handler.
                root.setOnClickListener {
                    onItemClickListener.walletGroupItemClicked()
                }
            }
        }
    }

    inner class HeaderViewHolder(val binding: ViewFullscreenTitleBinding) : BaseViewHolder(binding.root) {
        override fun bind(model: Predicate2) {
            if (model !is FullscreenTitleRvModel) return

            with(binding) {
                title.text = model.title
            }
        }
    }
}
