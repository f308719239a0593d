package app.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.Button
import androidx.databinding.DataBindingUtil
import app.binding.RetryDialogBinding
import app.ui.callback.CallbackDispatcher
import com.dramelio.recoposorder.R
import com.dramelio.recoposorder.mvvm.view.util.extensions.dpToPx
import com.melvitix.tool.widget.PopDialog

/**
 * Shown when the master device does not answer: the master IP and the reason (or, with no reason,
 * the not-on-the-same-network hint), with retry, rebind and cancel. Each button closes the dialog
 * before its action runs. It is shown at once on construction.
 */
class MasterOfflineDialog(
    activity: Activity,
    masterIp: String?,
    reason: String?,
    onRetry: () -> Any?,
    onRebind: () -> Any?,
    onCancel: () -> Any?
) {
    @JvmField
    val binding: RetryDialogBinding =
        DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_offline, null, false)

    @JvmField
    val dialog = PopDialog(activity, binding.root, Gravity.CENTER)

    init {
        dialog.innerDialog.onCloseListener = CallbackDispatcher(this, 0)
        dialog.innerDialog.setCancelable(false)
        dialog.cancelable = false
        dialog.setSize(dpToPx(300), -2)
        dialog.create()
        val message = reason ?: activity.getString(R.string.dialog_content_not_in_same_network_segment)
        binding.tvMessage.text = if (masterIp.isNullOrEmpty()) message else "$masterIp\n$message"
        binding.root.findViewById<Button>(R.id.btnRetry)!!.setOnClickListener { dismiss(); onRetry() }
        binding.root.findViewById<Button>(R.id.btnRebind)!!.setOnClickListener { dismiss(); onRebind() }
        binding.root.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dismiss(); onCancel() }
        if (!dialog.isShowing) dialog.show()
    }

    private fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
