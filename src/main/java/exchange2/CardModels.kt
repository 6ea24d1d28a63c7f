package exchange2

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/*
 * The row kinds of a grouped card in an exchange list, as ExchangeOptionItemDecoration spaces them and draws their
 * card background: a details heading, and a card's header, rows and footer.
 */

abstract class DetailHeadingModel : EpoxyModel<View>()

abstract class CardHeaderModel<T> : EpoxyModel<View>()

abstract class CardRowModel<T> : EpoxyModel<View>()

abstract class CardFooterModel<T> : EpoxyModel<View>()
