package mirino.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.valberel.R
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command's runner, not a test (Surefire's default class names leave it out): Robolectric
 * starts the application and the manifest's launcher activity, then this prints the texts on screen
 * and saves target/start.png. With -Dmenu=NAME it first creates a menu of that name in the form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity::class.java), launch)
            .setup().get()
        settle()
        System.getProperty("menu")?.let {
            activity.submitMenu(it)
            settle()
        }
        val screen = activity.window.decorView
        screen.all().filterIsInstance<TextView>().filter { it.isShown }.forEach {
            if (it.text.isNotEmpty()) println(it.text) else if (it.hint != null) println("[${it.hint}]")
        }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start.png")
    }
}

/** Lets the background reads and writes finish, then runs what they posted to the main thread. */
internal fun settle() = repeat(3) {
    MainActivity.io.submit {}.get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
}

internal fun View.all(): Sequence<View> = sequence {
    yield(this@all)
    if (this@all is ViewGroup) for (index in 0 until childCount) yieldAll(getChildAt(index).all())
}

/** Taps the empty state's action and returns the creation form it opens. */
internal fun Activity.openForm(): AlertDialog {
    findViewById<View>(R.id.btnStateAction)!!.performClick()
    settle()
    return latestForm()
}

/** Types a name into a new creation form and taps Create; the save is left running. */
internal fun Activity.submitMenu(name: String) = openForm().apply {
    input().setText(name)
    getButton(AlertDialog.BUTTON_POSITIVE).performClick()
}

internal fun latestForm() = ShadowDialog.getLatestDialog() as AlertDialog

internal fun AlertDialog.input() = window!!.decorView.all().filterIsInstance<TextInputEditText>().single()
