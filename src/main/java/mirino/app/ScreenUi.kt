/*
 * Extension helpers that fill the loading and state-panel view bindings with text, an icon and an
 * optional action.
 */
package mirino.app

import android.view.View
import app.valberel.databinding.ViewLoadingBinding
import app.valberel.databinding.ViewStatePanelBinding

internal fun ViewLoadingBinding.bindLoading(label: String) {
    tvLoadingLabel.text = label
}

internal fun ViewStatePanelBinding.bindState(
    title: String,
    body: String,
    icon: Int,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
) {
    ivStateIcon.setImageResource(icon)
    tvStateTitle.text = title
    tvStateBody.text = body
    // The action button shows only when both label and callback are given; otherwise its listener
    // is cleared and it is hidden.
    if (actionLabel != null && onAction != null) {
        btnStateAction.text = actionLabel
        btnStateAction.setOnClickListener { onAction() }
        btnStateAction.visibility = View.VISIBLE
    } else {
        btnStateAction.setOnClickListener(null)
        btnStateAction.visibility = View.GONE
    }
}
