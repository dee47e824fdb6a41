/*
 * Keeps a single-field form's text and cursor across activity recreation via the saved-state
 * registry. Restored state waits as pending until restore reopens the form and attach copies it
 * into the field and clears it.
 */
package mirino.app

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputEditText

internal class CreationFormState(activity: AppCompatActivity) {
    private var dialog: AlertDialog? = null
    private var input: TextInputEditText? = null
    private var pending: Bundle? = null

    init {
        pending = activity.savedStateRegistry.consumeRestoredStateForKey(STATE_KEY)
        // Dismisses an open form when the activity is destroyed.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog?.dismiss()
            }
        })
        activity.savedStateRegistry.registerSavedStateProvider(STATE_KEY) {
            // Only an enabled field in a showing form is saved; otherwise still-unattached pending
            // state is kept, and an empty bundle has no text key, so restore will not reopen the
            // form.
            val field = input.takeIf { dialog?.isShowing == true && it?.isEnabled == true }
            field?.let {
                Bundle().apply {
                    putString("text", it.text?.toString().orEmpty())
                    putInt("selection", it.selectionStart)
                }
            } ?: pending ?: Bundle()
        }
    }

    val isShowing: Boolean get() = dialog?.isShowing == true
    fun restore(open: () -> Unit) { if (pending?.containsKey("text") == true) open() }
    fun attach(form: AlertDialog, field: TextInputEditText) {
        dialog = form; input = field
        pending?.let {
            field.setText(it.getString("text", ""))
            // Clamps a stale cursor, e.g. selection 5 on text "ab" becomes 2.
            field.setSelection(it.getInt("selection").coerceIn(0, field.length()))
        }
        pending = null
        // Clearing both refs on dismiss stops later saves from recording a closed form.
        form.setOnDismissListener { dialog = null; input = null }
    }

    private companion object { const val STATE_KEY = "creation_form" }
}
