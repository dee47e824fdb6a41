/*
 * Shows one of three panels in a single frame: loading while the saved menu name is read, an empty
 * state offering a creation form when no name is stored, and a week board when one is. Every
 * preferences read and write runs on the single io thread, and each result is posted back with
 * runOnUiThread. Picking a day loads its two meal fields. One shared watcher writes both fields
 * back under keys built from the date, and shownDay keeps loaded text from being written back.
 */
package mirino.app

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.valberel.R
import app.valberel.databinding.DaySelectorChipBinding
import app.valberel.databinding.ViewLoadingBinding
import app.valberel.databinding.ViewStatePanelBinding
import app.valberel.databinding.ViewWeekMenuBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.Executors
import mirino.app.model.normalizeName

/** The launcher: loads the saved week menu, offers to create one, and edits each day's meals. */
class MainActivity : AppCompatActivity() {
    /**
     * Holds the menu name under KEY_NAME and each day's meals under "<date>.comida" and
     * "<date>.cena", where the date is LocalDate's ISO text.
     */
    private val prefs by lazy { getSharedPreferences("menu", MODE_PRIVATE) }
    private lateinit var loading: ViewLoadingBinding
    private lateinit var state: ViewStatePanelBinding
    private lateinit var board: ViewWeekMenuBinding
    private lateinit var form: CreationFormState

    // The day whose meals the fields show; null while they are being filled, so nothing is saved.
    private var shownDay: LocalDate? = null

    /**
     * Shared by both fields: each edit in either one rewrites both keys for the shown day.
     */
    private val saveMeals = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(text: Editable?) {
            val day = shownDay ?: return
            val lunch = board.etComida.text.toString()
            val dinner = board.etCena.text.toString()
            // Field text is read on the main thread and only the commit is queued; io runs tasks
            // in order, so a later load of this day sees this write.
            io.execute { prefs.edit().putString("$day.comida", lunch).putString("$day.cena", dinner).commit() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = FrameLayout(this)
        loading = ViewLoadingBinding.inflate(layoutInflater, screen, true)
        state = ViewStatePanelBinding.inflate(layoutInflater, screen, true)
        board = ViewWeekMenuBinding.inflate(layoutInflater, screen, true)
        setContentView(screen)
        // Attached before any text is loaded; shownDay starts null, so nothing is saved yet.
        board.etComida.addTextChangedListener(saveMeals)
        board.etCena.addTextChangedListener(saveMeals)
        form = CreationFormState(this)

        loading.bindLoading(getString(R.string.loading))
        show(loading.root)
        // A stored name picks the board and no name picks the empty state; the panel switch is
        // posted to the main thread.
        io.execute {
            val name = prefs.getString(KEY_NAME, null)
            runOnUiThread { if (name == null) showEmpty() else showBoard(name) }
        }
        // The recreation test expects a form that was open, with its text and cursor, to reopen
        // through this call.
        form.restore(::openForm)
    }

    private fun show(panel: View) {
        for (other in listOf(loading.root, state.root, board.root)) if (other !== panel) other.visibility = View.GONE
        panel.reveal()
    }

    private fun showEmpty() {
        state.bindState(
            getString(R.string.empty_title),
            getString(R.string.empty_body),
            R.drawable.ic_state_placeholder,
            getString(R.string.create_menu),
            ::openForm,
        )
        show(state.root)
    }

    private fun openForm() {
        val field = TextInputLayout(this).apply { hint = getString(R.string.menu_name) }
        val input = TextInputEditText(field.context).apply {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        field.addView(input)
        val dialog = mirinoDialog()
            .setTitle(R.string.create_menu)
            .setView(field)
            .setPositiveButton(R.string.create, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        dialog.prepareForm(field, input) {
            dialog.setFormSaving(field, true)
            // Normalized before saving so the stored name, the title and the snackbar agree: "
            // Week \t one " becomes "Week one".
            val name = normalizeName(input.text.toString())
            io.execute {
                // commit() reports whether the write succeeded. Only then does the dialog close
                // and the board open; otherwise the form unlocks and shows an error.
                val saved = prefs.edit().putString(KEY_NAME, name).commit()
                runOnUiThread {
                    if (saved) {
                        dialog.dismiss()
                        showBoard(name)
                        board.root.showSnackbar(getString(R.string.menu_created, name))
                    } else {
                        dialog.setFormSaving(field, false)
                        field.error = getString(R.string.save_failed)
                    }
                }
            }
        }
        form.attach(dialog, input)
        dialog.show()
    }

    private fun showBoard(name: String) {
        title = name
        // Moves back to this week's Monday, three days back on a Thursday, so chip index 0 is
        // Monday and index 6 is Sunday.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // Cleared so a repeated call does not stack a second row of chips.
        board.layoutDaySelector.removeAllViews()
        for (offset in 0L..6L) {
            val day = monday.plusDays(offset)
            val chip = DaySelectorChipBinding.inflate(layoutInflater, board.layoutDaySelector, true)
            chip.tvChipDay.text = day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            chip.tvChipDate.text = day.dayOfMonth.toString()
            // The date tag lets select() mark the chip whose date equals the chosen day.
            chip.root.tag = day
            chip.root.setOnClickListener { select(day) }
        }
        select(LocalDate.now())
        show(board.root)
    }

    private fun select(day: LocalDate) {
        val chips = board.layoutDaySelector
        for (index in 0 until chips.childCount) chips.getChildAt(index).let { it.isSelected = it.tag == day }
        board.tvSelectedDay.text = day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
        board.tvSelectedDate.text = day.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        board.tvSelectedTodayBadge.visibility = if (day == LocalDate.now()) View.VISIBLE else View.GONE
        // Cleared before the read so that nothing is saved from edits typed while the read is
        // pending or from the setText calls below that fire the watcher. Saving resumes once the
        // fields hold this day's stored text.
        shownDay = null
        io.execute {
            val lunch = prefs.getString("$day.comida", "")
            val dinner = prefs.getString("$day.cena", "")
            runOnUiThread {
                board.etComida.setText(lunch)
                board.etCena.setText(dinner)
                shownDay = day
            }
        }
    }

    internal companion object {
        /** The one background thread for every read and write of the preferences. */
        val io = Executors.newSingleThreadExecutor()
        private const val KEY_NAME = "name"
    }
}
