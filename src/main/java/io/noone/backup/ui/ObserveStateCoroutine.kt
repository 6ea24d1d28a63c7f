/*
 * Renders each backup state onto the screen's bound views by collecting the view model's StateFlow
 * inside a suspend call. Every branch sets the visibility of the loading, action, done and
 * description views and both buttons, and overwrites the title and subtitle, because the same
 * views are reused across states and leftover values would otherwise show through. Description
 * also rebuilds a two-step list and bolds part of a warning, the two done states start the
 * fragment's animation, and StartGoogleAuth only hands its intent to the fragment's launcher.
 * Collecting a StateFlow never completes, so the caller's coroutine scope decides when rendering
 * stops.
 */
package io.noone.backup.ui

import databinding.BackupBinding
import databinding.StepItemBinding
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import app.backup.screen.BackupFragment
import app.media.hide as makeGone
import app.media.show

internal suspend fun observeState(fragment: BackupFragment, binding: BackupBinding) {
    fragment.requireViewModel().state.collect {
        when (it) {
            is BackupState.Description -> {
                binding.loadingView.makeGone()

                binding.primaryActionView.show()
                binding.secondaryActionView.makeGone()
                binding.doneView.makeGone()

                binding.titleText.text =
                    fragment.getString(io.noone.res.R.string.authentication_description_title)
                binding.subtitleText.text =
                    fragment.getString(io.noone.res.R.string.authentication_description_description)

                binding.stepsContainer.apply {
                    // Clearing first keeps a repeated Description emission from appending a second
                    // pair of step rows.
                    removeAllViews()
                    show()
                    StepItemBinding.inflate(fragment.layoutInflater).apply {
                        // Step numbers are fixed text; each row is inflated without a parent and
                        // then attached with addView.
                        numberText.text = "1"
                        labelText.text =
                            fragment
                                .getString(io.noone.res.R.string.authentication_description_step_1)
                        addView(root)
                    }
                    StepItemBinding.inflate(fragment.layoutInflater).apply {
                        numberText.text = "2"
                        labelText.text =
                            fragment
                                .getString(io.noone.res.R.string.authentication_description_step_2)
                        addView(root)
                    }
                }

                binding.descriptionText.apply {
                    show()

                    val string =
                        fragment
                            .getString(io.noone.res.R.string.authentication_description_warning)
                    val subString =
                        fragment.getString(io.noone.res.R.string.authentication_text_to_bold)
                    val spannableString = SpannableString(string)
                    // The bold phrase must occur in the warning, because indexOf gives -1
                    // otherwise and setSpan rejects a negative start. For example, a phrase of
                    // length 4 at index 10 gives a span from 10 to 14.
                    val startIndex = string.indexOf(subString)
                    val endIndex = startIndex + subString.length

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase
                    // from becoming bold.
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    text = spannableString
                }

                binding.actionButton.show()
                binding.cancelButton.makeGone()
            }

            is BackupState.BackupCreating -> {
                // Shows the loading view with a title and subtitle but hides both buttons, so the
                // user has no action until the operation posts another state.
                binding.loadingView.show()

                binding.primaryActionView.makeGone()
                binding.secondaryActionView.makeGone()
                binding.doneView.makeGone()

                binding.titleText.text =
                    fragment.getString(io.noone.res.R.string.backuping_nopin_title)
                binding.subtitleText.text =
                    fragment.getString(io.noone.res.R.string.backuping_nopin_description)

                binding.stepsContainer.apply {
                    removeAllViews()
                    makeGone()
                }
                binding.descriptionText.makeGone()
                binding.actionButton.makeGone()
                binding.cancelButton.makeGone()
            }

            is BackupState.BackupCreated -> {
                binding.loadingView.makeGone()

                binding.primaryActionView.makeGone()
                binding.secondaryActionView.makeGone()
                binding.doneView.show()
                // Created and Imported both show the done view and start the animation; Created
                // keeps a success title, while Imported clears both texts.
                fragment.startAnimation()

                binding.titleText.text =
                    fragment.getString(io.noone.res.R.string.backuped_success_title)
                // Cleared explicitly so the previous state's subtitle does not remain.
                binding.subtitleText.text = ""

                binding.stepsContainer.apply {
                    removeAllViews()
                    makeGone()
                }
                binding.descriptionText.makeGone()
                binding.actionButton.makeGone()
                binding.cancelButton.makeGone()
            }

            is BackupState.BackupFailed -> {
                binding.loadingView.makeGone()

                binding.primaryActionView.makeGone()
                // Failure is the only state that shows the secondary action view and the cancel
                // button.
                binding.secondaryActionView.show()
                binding.doneView.makeGone()

                binding.titleText.text =
                    fragment.getString(io.noone.res.R.string.backuped_failure_title)
                binding.subtitleText.text =
                    fragment.getString(io.noone.res.R.string.backuped_failure_description)

                binding.stepsContainer.apply {
                    removeAllViews()
                    makeGone()
                }
                binding.descriptionText.makeGone()

                binding.actionButton.makeGone()
                binding.cancelButton.show()
            }

            // Like BackupCreating but with an empty title and subtitle; the import mode shows this
            // while recovering.
            BackupState.BackupBlankLoading -> {
                binding.loadingView.show()

                binding.primaryActionView.makeGone()
                binding.secondaryActionView.makeGone()
                binding.doneView.makeGone()

                binding.titleText.text = ""
                binding.subtitleText.text = ""

                binding.stepsContainer.apply {
                    removeAllViews()
                    makeGone()
                }
                binding.descriptionText.makeGone()

                binding.actionButton.makeGone()
                binding.cancelButton.makeGone()
            }

            is BackupState.BackupImported -> {
                binding.loadingView.makeGone()

                binding.primaryActionView.makeGone()
                binding.secondaryActionView.makeGone()
                binding.doneView.show()
                fragment.startAnimation()

                binding.titleText.text = ""
                binding.subtitleText.text = ""

                binding.stepsContainer.apply {
                    removeAllViews()
                    makeGone()
                }
                binding.descriptionText.makeGone()
                binding.actionButton.makeGone()
                binding.cancelButton.makeGone()
            }

            is BackupState.StartGoogleAuth -> fragment.launcher?.launch(it.intent)
        }
    }
}
