package lanrinor

import android.content.Context
import com.ss.union.widget.dialog.LoadingDialog

/**
 * Shows a loading dialog with a message, creating it on first use and reusing it afterwards;
 * dismissing keeps the instance for later calls.
 */
class LoadingHelper(val context: Context) {

    private var loadingDialog: LoadingDialog? = null

    fun showLoading(msg: String) {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog?.setMessage(msg)
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
