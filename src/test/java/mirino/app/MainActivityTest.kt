/*
 * Drives MainActivity under Robolectric through its start, menu creation, day editing, form
 * recreation and save locking, and also exercises a few shared helpers. Steps that start
 * background work are followed by settle(), which drains the io thread and then the main looper,
 * so the assertions see the posted results. The restart test relies on saved meals carrying across
 * a destroy and relaunch within one test.
 */
package mirino.app

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.valberel.R
import app.valberel.databinding.ViewLoadingBinding
import app.valberel.databinding.ViewStatePanelBinding
import app.valberel.databinding.ViewWeekMenuBinding
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so the name read is already
     * queued on io when it returns.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun MainActivity.board() = ViewWeekMenuBinding.bind(findViewById<View>(R.id.menuBoard)!!)

    @Test
    fun firstStartShowsTheEmptyStateOnceLoaded() {
        // Holds the background thread so the read waits behind it.
        val reading = CountDownLatch(1)
        // Because io has one thread, the name read from onCreate queues behind this wait, which
        // keeps the loading panel showing for the asserts below.
        MainActivity.io.execute { reading.await() }
        val activity = launch().get()
        assertTrue(activity.findViewById<View>(R.id.progressLoading)!!.isShown)
        assertEquals("Loading your menu…", activity.findViewById<TextView>(R.id.tvLoadingLabel)!!.text)
        reading.countDown()
        settle()
        assertFalse(activity.findViewById<View>(R.id.progressLoading)!!.isShown)
        assertEquals("No menu yet", activity.findViewById<TextView>(R.id.tvStateTitle)!!.text)
        assertEquals("Create menu", activity.findViewById<TextView>(R.id.btnStateAction)!!.text)
    }

    @Test
    fun creatingAMenuShowsTheBoardTitledWithTheNormalizedName() {
        val activity = launch().get()
        settle()
        val form = activity.openForm()
        form.input().setText("   ")
        // A blank name leaves Create disabled.
        assertFalse(form.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        form.input().setText(" Week \t one ")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertFalse(form.isShowing)
        assertEquals("Week one", activity.title)
        assertTrue(activity.board().root.isShown)
        assertEquals("Menu \"Week one\" created", activity.findViewById<TextView>(R.id.snackbar_text)!!.text)
    }

    @Test
    fun eachDayKeepsItsOwnMealsAcrossARestart() {
        val first = launch()
        settle()
        first.get().submitMenu("Week")
        settle()
        val today = LocalDate.now()
        // DayOfWeek values run from Monday 1 to Sunday 7, matching chip indices 0 to 6; the other
        // index wraps, so Sunday (6) pairs with Monday (0).
        val todayIndex = today.dayOfWeek.value - 1
        val otherIndex = (todayIndex + 1) % 7
        var board = first.get().board()
        assertEquals(7, board.layoutDaySelector.childCount)
        val todayChip = board.layoutDaySelector.getChildAt(todayIndex)
        assertTrue(todayChip.isSelected)
        assertEquals(today.dayOfMonth.toString(), todayChip.findViewById<TextView>(R.id.tvChipDate)!!.text)
        assertTrue(board.tvSelectedTodayBadge.isShown)

        board.layoutDaySelector.getChildAt(otherIndex).performClick()
        settle()
        assertFalse(todayChip.isSelected)
        assertTrue(board.layoutDaySelector.getChildAt(otherIndex).isSelected)
        assertFalse(board.tvSelectedTodayBadge.isShown)
        // Turns the index gap into a date in the same week: when today is Sunday the gap is 0 - 6
        // = -6, giving that week's Monday.
        val other = today.plusDays((otherIndex - todayIndex).toLong())
        assertEquals(other.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()), board.tvSelectedDay.text)
        board.etComida.setText("Lentil soup")
        board.etCena.setText("Omelette")
        // Lets the two queued commits finish before the activity is destroyed.
        settle()
        first.pause().stop().destroy()

        val second = launch().get()
        settle()
        assertEquals("Week", second.title)
        board = second.board()
        board.layoutDaySelector.getChildAt(otherIndex).performClick()
        settle()
        assertEquals("Lentil soup", board.etComida.text.toString())
        assertEquals("Omelette", board.etCena.text.toString())
        board.layoutDaySelector.getChildAt(todayIndex).performClick()
        settle()
        // Today was never edited, so it reads the empty default.
        assertEquals("", board.etComida.text.toString())
    }

    @Test
    fun anOpenFormSurvivesRecreationWithTextAndCursor() {
        val controller = launch()
        settle()
        val input = controller.get().openForm().input()
        input.setText("Lunch plan")
        input.setSelection(5)
        // Recreation must bring back the open form; the cursor at index 5 checks that the
        // selection survives, not only the text.
        controller.recreate()
        settle()
        val restored = latestForm()
        assertTrue(restored.isShowing)
        assertEquals("Lunch plan", restored.input().text.toString())
        assertEquals(5, restored.input().selectionStart)
    }

    @Test
    fun savingLocksTheForm() {
        val activity = launch().get()
        settle()
        // submitMenu leaves the save queued, so the locked state is checked before settle() lets
        // the save finish.
        val form = activity.submitMenu("Week")
        assertFalse(form.input().isEnabled)
        assertFalse(form.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        assertFalse(form.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled)
        // Back is ignored while saving.
        @Suppress("DEPRECATION") form.onBackPressed()
        assertTrue(form.isShowing)
        // Lets the pending save finish before the test ends.
        settle()
    }

    @Test
    fun helperRules() {
        val activity = launch().get()

        // The destructive dialog's buttons take the error colour; the standard one's don't.
        fun buttonColor(destructive: Boolean) =
            activity.mirinoDialog(destructive).setPositiveButton("Delete", null).show()
                .getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor
        // Resolves the theme's error colour to compare against the button text.
        val error = TypedValue().also { activity.theme.resolveAttribute(R.attr.colorError, it, true) }.data
        assertEquals(error, buttonColor(true))
        assertNotEquals(error, buttonColor(false))

        var undone = false
        activity.findViewById<View>(android.R.id.content)!!.showSnackbar("Deleted", "Undo") { undone = true }
        settle()
        activity.findViewById<View>(R.id.snackbar_action)!!.performClick()
        assertTrue(undone)

        val panel = ViewStatePanelBinding.inflate(activity.layoutInflater)
        // With no action callback the action button is hidden, even though a label is given.
        panel.bindState("Title", "Body", R.drawable.ic_state_placeholder, "Go")
        assertEquals(View.GONE, panel.btnStateAction.visibility)

        val progress = ViewLoadingBinding.inflate(activity.layoutInflater).progressLoading
        progress.isIndeterminate = false
        // A value above the default maximum of 100 is clamped to it.
        progress.setProgressWithMotion(150)
        assertEquals(100, progress.progress)
    }
}
