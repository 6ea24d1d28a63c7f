/*
 * Shows the backup word-entry screen, choosing its texts from a screen type kept in the arguments
 * as an enum ordinal. onPreCreate builds or reuses a component keyed to this fragment and injects
 * the presenter, which onDestroy releases. bindPresenter sends clicks to the presenter and sends
 * its word list, enable flag, loading flag and "well done" command to the views. Each typed word
 * reaches the presenter through the adapter's TextActionLambda, and the main button pushes Unit
 * into confirmAction.
 */
package app.backup2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.KeyboardAwareFragment
import app.input.InputItemAdapter
import app.input.SpacingItemDecoration
import models.BackupTarget as BackupScreenType
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.bindTo as observeCommand
import me.dmdev.rxpm.bindTo as observeState
import me.dmdev.rxpm.passTo
import app.media.hide
import app.media.show
import com.jakewharton.rxbinding4.view.clicks as clickEvents
import app.bundle.IntBundleValue
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenBackupConfirmBinding
import javax.inject.Inject

class BackupConfirmFragment : KeyboardAwareFragment<BackupBasePresenter, ScreenBackupConfirmBinding>(R.layout.screen_backup_confirm) {
    @Inject
    lateinit var baseBackupConfirmPm: BackupBasePresenter
    override fun providePresentationModel(): BackupBasePresenter = baseBackupConfirmPm
    /**
     * The adapter is a fragment field, so it outlives each view; every edit is sent on as a text
     * and item-number pair.
     */
    val adapter = InputItemAdapter(TextActionLambda(this))
    /**
     * This reads the ordinal that newInstance stored under the same key.
     */
    private val typeScreenId: Int by IntBundleValue("screen_type")

    override fun bindPresenter(presenter: BackupBasePresenter) {
        val pm = presenter as BackupBasePresenter
        // ordinals 0, 2 and 4 share the default texts
        when (BackupScreenType.values()[typeScreenId].ordinal) {
            1 -> {
                binding!!.icon.show()
                binding!!.button.setText(2131951679)
                binding!!.subtitle.setText(2131952043)
                binding!!.caption.setText(2131952044)
                binding!!.buttons.tvBottom.setText(2131952873)
            }
            3 -> {
                binding!!.icon.show()
                binding!!.button.setText(2131951677)
                binding!!.subtitle.hide()
                binding!!.caption.setText(2131952042)
                binding!!.buttons.tvBottom.setText(2131952872)
            }
            0, 2, 4 -> {
                binding!!.icon.hide()
                binding!!.button.setText(2131951680)
                binding!!.subtitle.setText(2131952041)
                binding!!.caption.setText(2131952045)
                binding!!.buttons.tvBottom.setText(2131952871)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        binding!!.buttons.btBottom.clickEvents() bindTo pm.bottomButtonClicks
        pm.showWellDoneCommand.observeCommand { showWellDoneDialog() }
        pm.wordItems.observeState { adapter.submitList(it) }
        binding!!.icon.clickEvents() bindTo pm.iconClicks
        // The button starts disabled and becomes enabled only when confirmEnabled emits true
        // through EnableButtonAction.
        binding!!.button.isEnabled = false
        binding!!.button.setOnClickListener { showConfirmDialog() }
        val button = binding!!.button
        pm.confirmEnabled.observeState(EnableButtonAction(button))
        pm.loadingState.observeState { setProgressVisible(it) }
    }

    override fun createBindingFactory(): (View) -> ScreenBackupConfirmBinding
        = ScreenBackupConfirmBinding::bind

    override fun onPreCreate() {
        val screenType = BackupScreenType.values()[typeScreenId]
        // The screen type goes into the factory so the injected presenter matches this screen; the
        // release in onDestroy pairs with this getOrCreate.
        App.componentManager.getOrCreate(this, BackupComponentFactory(screenType, this)).inject(this)
    }

    fun showConfirmDialog() {
        Unit passTo (requirePresenter() as BackupBasePresenter).confirmAction
    }

    override fun onDestroyView() {
        // Because the adapter field outlives the view, it is detached from the old list here;
        // onViewCreated attaches it to the next one.
        binding!!.list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        App.componentManager.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@BackupConfirmFragment.adapter
            // With no item animator, lists from submitList appear without change animations.
            itemAnimator = null
        }.addItemDecoration(SpacingItemDecoration(requireContext()))
    }

    companion object {
        fun newInstance(type: BackupScreenType): BackupConfirmFragment {
            return BackupConfirmFragment().apply {
                arguments = Bundle().apply {
                    // Only the ordinal is stored, and typeScreenId maps it back through values().
                    putInt("screen_type", type.ordinal)
                }
            }
        }
    }
}
