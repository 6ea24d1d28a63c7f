package app.wallet.sync

import android.content.res.Resources

/** The resources the PIN lock's time left is worded from (app.di2.ViewModelBinder mode 2). */
class TimeLeftFormatter(val resources: Resources)
