package option

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/** A page's heading row in an exchange list; exchange2.ExchangeOptionItemDecoration gives it the full-width spacing. */
abstract class PageHeaderModel : EpoxyModel<View>()
