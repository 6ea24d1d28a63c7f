package listing

import android.content.Context
import app.base.BasePresenter

/**
 * A screen's list model: an empty list loaded becomes a failure whose message is read from
 * [context] (app.cylevan.ActionHandler's else kind).
 */
open class ListingViewModel(val context: Context) : BasePresenter()
