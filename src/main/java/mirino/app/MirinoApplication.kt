package mirino.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

/** Forces the dark theme before any Activity is created. */
class MirinoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set in onCreate so every Activity starts dark, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }
}
