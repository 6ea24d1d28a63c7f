/*
 * Watches a running animation and, once it ends, posts the backup result event that matches the
 * view model's current backup type.
 */
package app.backup.screen

import android.animation.ValueAnimator
import io.noone.backup.ui.BackupType
import app.backup.state.BackupState

class AnimationUpdateListener(val owner: BackupFragment): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {

        // Runs on every frame, but only a fraction of 1 counts as finished; any type other than
        // the three start types posts BackupCreatedSettings.
        if (animation.animatedFraction >= 1F) {
            owner.viewModel.apply {
                when (type) {
                    is BackupType.StartCreating -> events.value = BackupState.BackupCreated.INSTANCE
                    is BackupType.StartImporting -> events.value = BackupState.BackupImported.INSTANCE
                    is BackupType.StartRefreshing -> events.value = BackupState.BackupRefreshed.INSTANCE
                    else -> events.value = BackupState.BackupCreatedSettings.INSTANCE
                }
            }
        }
    }
}
