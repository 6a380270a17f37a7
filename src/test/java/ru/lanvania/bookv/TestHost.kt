package ru.lanvania.bookv

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import java.io.File
import java.io.FileOutputStream
import ru.lanvania.bookv.Database.NoteDatabase
import ru.lanvania.bookv.Models.Note
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part in the tests: an empty images folder, a fresh database and settings for every
 * test, and waits for work that the app hands to other threads.
 */
object TestHost {
    /** The app's private "images" folder (app_images in its data directory), as the app finds it. */
    val IMAGES: String get() = RuntimeEnvironment.getApplication().getDir("images", Context.MODE_PRIVATE).path

    /** Call first in every test: the state that an install and a first start of the app would have. */
    fun install() {
        // Nothing fails if the folder does not exist yet.
        File(IMAGES).deleteRecursively()
        // A static field, hence the null receiver. Clearing it makes the next access build a new
        // database.
        NoteDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The night mode is process-wide and would carry over from an earlier test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Runs the main looper until the condition holds (Room and the view model work on other threads). */
    fun waitUntil(condition: () -> Boolean) {
        // 500 rounds with 10 ms sleeps give about 5 s, plus the time spent idling.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked after each idle, so a condition already met returns without sleeping.
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in 5 s")
    }

    /** A note as AddActivity makes it: its cover is named "<id>cover". */
    fun note(id: Int, title: String, format: String = "Книга", marns: String = "false", plot: String = "") =
        Note(id, title, "Автор", "${id}cover", plot, 0f, 0f, 0f, 0f, 0f, format, "01/01/2024", "02/01/2024", marns)

    /** The home screen as the launcher opens it, laid out on a visible window. */
    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

    /** Draws the activity's window into a PNG file (needs Robolectric's native graphics). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // The window must be laid out: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates the folder so that the stream can open.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value has no effect. use closes the stream.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
