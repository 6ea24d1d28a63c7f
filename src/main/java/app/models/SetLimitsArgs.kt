package app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the daily limit's editor is opened with (LimitsViewModel.onLimitsClicked): the selected fiat currency's code. */
@Parcelize
data class SetLimitsArgs(val currency: String) : Parcelable
