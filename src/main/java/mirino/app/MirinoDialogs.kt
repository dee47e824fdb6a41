/*
 * Builds themed Material dialogs and gives a single-name form its behaviour: prepareForm wires
 * validation, keyboard submit and the click handler on show, and setFormSaving locks the form
 * during a save. The positive button's enabled state gates every submit path.
 */
package mirino.app

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.valberel.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import mirino.app.model.normalizeName

internal fun AppCompatActivity.mirinoDialog(destructive: Boolean = false): MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
    this,
    if (destructive) R.style.ThemeOverlay_Mirino_DestructiveDialog else R.style.ThemeOverlay_Mirino_AlertDialog,
)

/** Attaches the shared validation lifecycle for a single-field name form before showing it. */
internal fun AlertDialog.prepareForm(field: TextInputLayout, input: TextInputEditText, onSubmit: (Button) -> Unit) {
    // Outside touches don't cancel; the keyboard stays up and the window resizes.
    setCanceledOnTouchOutside(false)
    window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
    )
    setOnShowListener {
        val button = getButton(AlertDialog.BUTTON_POSITIVE)
        // Enables submit only for an enabled field whose text is non-empty after normalizeName.
        fun validate() {
            button.isEnabled = input.isEnabled && normalizeName(input.text?.toString().orEmpty()).isNotEmpty()
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(text: Editable?) {
                validate()
                // Any edit clears a previously shown error on the layout.
                field.error = null
            }
        })
        // Keyboard submit goes through the same enabled check as the positive button.
        input.setOnEditorActionListener { _, actionId, event ->
            val enterReleased = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            // Handles both the IME Done action and a hardware Enter key release; returning true
            // consumes the event even when submit is disabled.
            if (actionId == EditorInfo.IME_ACTION_DONE || enterReleased) {
                if (button.isEnabled) button.performClick()
                true
            } else {
                false
            }
        }
        // Replacing the button's click listener after show keeps the dialog open on tap, leaving
        // dismissal to onSubmit.
        button.setOnClickListener { onSubmit(button) }
        validate()
        input.requestFocus()
    }
}

/**
 * While saving, the field, both buttons and back cancellation are disabled; false restores them
 * all.
 */
internal fun AlertDialog.setFormSaving(field: TextInputLayout, saving: Boolean) {
    field.isEnabled = !saving
    getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !saving
    getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = !saving
    setCancelable(!saving)
}
