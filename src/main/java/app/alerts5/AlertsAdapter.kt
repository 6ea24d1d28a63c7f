/*
 * Turns a list of alert items into rows: onCreateViewHolder maps view types 0 to 6 to a binding
 * and a holder, and any other type falls back to LoadingStateAdapter. Each holder's bind checks
 * the item's class and returns without touching the row when it does not match, so a row keeps
 * whatever it showed before. Row clicks reach onItemClick, either directly or through
 * AlertItemClickListener, which is given this adapter, and refresh clicks from the base class
 * reach onRefresh. LoaderViewHolder alone overrides clear, stopping the animator that its bind
 * restarts.
 */
package app.alerts5

import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter
import app.media.inflater
import app.media.setVisibleIf
import app.notifications.AlertMessageFullScreenItem
import app.notifications.BalanceAlertLoader
import app.notifications.BalanceAlertsItem
import app.notifications.NotificationChannelState
import app.notifications.NotificationPermissionState
import app.notifications.PriceAlertsItem
import io.noone.androidwallet.databinding.ViewBalanceAlertsItemBinding
import io.noone.androidwallet.databinding.ViewBalanceAlertsItemLoaderBinding
import io.noone.androidwallet.databinding.ViewBalanceAlertsTextBinding
import io.noone.androidwallet.databinding.ViewBalanceAlertsTitleBinding
import io.noone.androidwallet.databinding.ViewBalanceAlertsTitleFullScreenBinding
import io.noone.androidwallet.databinding.ViewPriceAlertsItemBinding

internal open class AlertsAdapter(
  val onRefresh: () -> Unit,
  val onItemClick: (LoadingItemModel) -> Unit,
  ) : LoadingStateAdapter() {

  /** [onItemClick] for the price alert row of the given id (app.browser.ClickListener's row click). */
  val bindingFactory: (String) -> Unit = { id -> currentList.firstOrNull { it is PriceAlertsItem && it.id == id }?.let(onItemClick) }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // ItemSpacingDecoration reads these numbers back through getItemViewType, so renumbering a
    // type here also changes the spacing that type gets there.
    return when {
      viewType == 0 -> viewBindingBuilder(parent, ViewBalanceAlertsTitleBinding::inflate).run(::TitleViewHolder)
      viewType == 1 -> viewBindingBuilder(parent, ViewBalanceAlertsTextBinding::inflate).run(::TextViewHolder)
      viewType == 2 -> viewBindingBuilder(parent, ViewBalanceAlertsItemBinding::inflate).run(::ItemViewHolder)
      viewType == 4 -> viewBindingBuilder(parent, ViewBalanceAlertsItemLoaderBinding::inflate).run(::LoaderViewHolder)
      viewType == 3 -> viewBindingBuilder(parent, ViewPriceAlertsItemBinding::inflate).run(::PriceAlertViewHolder)
      // Type 5 inflates the same loader layout as type 4, but directly with the parent's inflater
      // and attachToParent set to false rather than through viewBindingBuilder.
      viewType == 5 -> ViewBalanceAlertsItemLoaderBinding.inflate(parent.inflater, parent, false).run(::LoaderViewHolder)
      viewType == 6 -> viewBindingBuilder(parent, ViewBalanceAlertsTitleFullScreenBinding::inflate).run(::TitleFullScreenViewHolder)
      else -> super.onCreateViewHolder(
        parent,
        viewType,
      )
    }
  }

  /**
   * Marked final, so subclasses of this open adapter cannot replace the forwarding to onRefresh.
   */
  final override fun onRefreshClickListener() {
    onRefresh()
  }

  inner class TitleViewHolder(
    val binding: ViewBalanceAlertsTitleBinding,
  ) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
      // Binds only NotificationChannelState items, and then only clears the title text; nothing
      // from the item is shown.
      if (item !is NotificationChannelState) {return}
      binding.run {
        title.run {
          text = null
        }
      }
    }
  }

  inner class TextViewHolder(
    val binding: ViewBalanceAlertsTextBinding,
  ) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
      // As with the title row, a matching item only clears the description text.
      if (item !is NotificationPermissionState) {return}
      binding.run {
        description.run {
          text = null
        }
      }
    }
  }

  inner class ItemViewHolder(
    val binding: ViewBalanceAlertsItemBinding,
  ) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
      if (item !is BalanceAlertsItem) {return}
      binding.run {
        title.run {
          setText(item.title)
        }
        root.run {
          // A new listener holding this item is created on every bind, replacing the one left from
          // the row's previous item.
          setOnClickListener(
            AlertItemClickListener(this@AlertsAdapter, item),
          )
        }
      }
    }
  }

  inner class LoaderViewHolder(
    val binding: ViewBalanceAlertsItemLoaderBinding,
  ) : BaseViewHolder(binding.root) {

    /**
     * Being lazy, the animator over icon and divider is built on the first bind or clear, not when
     * the holder is created.
     */
    val animator = lazy {
      IndeterminantAnimator(
        listOf(
          binding.icon,
          binding.divider,
        ),
      )
    }

    override fun bind(item: LoadingItemModel) {
      if (item !is BalanceAlertLoader) {return}
      animator.run {
        // Cancelling before starting resets an animation still running from this holder's previous
        // bind when the row is reused.
        value.cancel()
        value.start()
      }
    }

    override fun clear() {
      animator.value.cancel()
    }
  }

  inner class PriceAlertViewHolder(
    val binding: ViewPriceAlertsItemBinding,
  ) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
      if (item !is PriceAlertsItem) {return}
      binding.run {
        title.run {
          setText(item.title)
        }

        root.run {
          // Unlike ItemViewHolder, the click passes the bound item straight to onItemClick.
          setOnClickListener {
            onItemClick(item)
          }
        }
      }
    }
  }

  inner class TitleFullScreenViewHolder(
    val binding: ViewBalanceAlertsTitleFullScreenBinding,
  ) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
      if (item !is AlertMessageFullScreenItem) {return}
      binding.run {
        icon.run {
          // The icon's visibility follows title, not a field of its own, so the icon and the title
          // show or hide together; the description is set in every case.
          val hasIcon = item.title != null
          this.setVisibleIf(hasIcon, )
        }
        title.run {
          val hasTitle = item.title != null
          this.setVisibleIf(hasTitle, )
          setText(item.title)
        }
        description.run {
          setText(item.description)
        }
      }
    }
  }
}
