/*
 * Checks that normalizeName trims and collapses inner whitespace. Also checks that each generated
 * view binding, given a layout without its views, fails with a NullPointerException naming the
 * first required view ID it finds missing.
 */
package mirino.app

import android.widget.LinearLayout
import app.valberel.databinding.DaySelectorChipBinding
import app.valberel.databinding.ViewLoadingBinding
import app.valberel.databinding.ViewStatePanelBinding
import app.valberel.databinding.ViewWeekMenuBinding
import mirino.app.model.normalizeName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun normalizeNameTrimsAndCollapsesWhitespace() {
        assertEquals("a b", normalizeName(" a\t b "))
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // A childless layout makes every lookup fail, so the expected ID is whichever one the
        // binding checks first.
        val empty = LinearLayout(RuntimeEnvironment.getApplication())
        mapOf<String, () -> Unit>(
            "tvChipDate" to { DaySelectorChipBinding.bind(empty) },
            "progressLoading" to { ViewLoadingBinding.bind(empty) },
            "btnStateAction" to { ViewStatePanelBinding.bind(empty) },
            "daySelectorScroll" to { ViewWeekMenuBinding.bind(empty) },
        ).forEach { (id, bind) ->
            val error = assertThrows(NullPointerException::class.java) { bind() }
            // The message uses the full resource name, package included.
            assertEquals("Missing required view with ID: app.valberel:id/$id", error.message)
        }
    }
}
