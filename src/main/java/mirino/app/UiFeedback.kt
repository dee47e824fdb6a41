/*
 * Shows a snackbar on this view, optionally anchored.
 */
package mirino.app

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal fun View.showSnackbar(
    message: String,
    actionLabel: String? = null,
    anchor: View? = null,
    onAction: (() -> Unit)? = null,
) {
    // With an action label the snackbar stays 6000 ms, else short; the action is set only if a
    // callback is also given.
    Snackbar.make(this, message, if (actionLabel != null) 6000 else Snackbar.LENGTH_SHORT)
        .apply {
            anchor?.let(::setAnchorView)
            if (actionLabel != null && onAction != null) setAction(actionLabel) { onAction() }
        }
        .show()
}
