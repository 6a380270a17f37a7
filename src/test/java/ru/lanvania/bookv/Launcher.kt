package ru.lanvania.bookv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * its splash, then the activity it opens, whose screen is saved as a PNG.
 * Run it with: mvn test -Dtest=Launcher#start (target/screen.png); README lists the other screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Launcher {

    @Test
    fun start() {
        TestHost.install()
        // Starts from the launcher activity in the manifest, not from a named class.
        launch(File("target/screen.png"))
    }

    /** The home screen with two notes, one with a cover: target/home.png. */
    @Test
    fun home() {
        TestHost.install()
        // Only note 1 gets a cover file, named by its id.
        val cover = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0xC6, 0x28, 0x28)) }
        File(TestHost.IMAGES).mkdirs()
        File(TestHost.IMAGES, "1cover.jpg").outputStream().use { cover.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Written through a NoteViewModel on the test application before any activity exists. The
        // launched screen then reads these notes from the store.
        val notes = NoteViewModel(RuntimeEnvironment.getApplication())
        notes.insertNote(TestHost.note(1, "Мастер и Маргарита"))
        notes.insertNote(TestHost.note(2, "Пикник на обочине"))
        launch(File("target/home.png"))
    }

    private fun launch(png: File) {
        val context = RuntimeEnvironment.getApplication()
        // Fails unless the manifest declares a launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        // The splash's delay runs on the main looper's clock. Two seconds of that clock let it
        // start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Throws if the splash started nothing, because the platform value is assigned to a
        // non-null Intent.
        val next: Intent = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(activityClass(next), next).setup().visible().get()
        // Room and Glide work on their own threads and post their results to the main thread.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // idleFor only advances the looper's clock. The sleep gives those threads real time to
            // finish. Thirty rounds make about 3 s of each.
            Thread.sleep(100)
        }
        TestHost.screenshot(screen, png)
    }

    /**
     * A book note's quotes (DopActivity, as the edit form opens it), three of them added through the
     * toolbar's "Добавить" and the quote dialog; saved to target/quotes.png.
     * Run it with: mvn test -Dtest=Launcher#quotes
     */
    @Test
    fun quotes() {
        TestHost.install()
        val dop = DopTest.open(1, "Книга", "Цитата")
        DopTest.add(dop, "DialogCitatFragment", R.id.gotovo_btn_ct, R.id.et_str to "12",
            R.id.et_citat to "Рукописи не горят.", R.id.et_avtor_c to "Воланд")
        DopTest.add(dop, "DialogCitatFragment", R.id.gotovo_btn_ct, R.id.et_str to "48",
            R.id.et_citat to "Никогда и ничего не просите! Никогда и ничего, и в особенности у тех, кто сильнее вас.")
        DopTest.add(dop, "DialogCitatFragment", R.id.gotovo_btn_ct, R.id.et_str to "305",
            R.id.et_citat to "Правду говорить легко и приятно.", R.id.et_avtor_c to "Иешуа Га-Ноцри")
        DopTest.rows(dop, R.id.recycler_view_citat, 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestHost.screenshot(dop, File("target/quotes.png"))
    }

    /** The settings tab (target/settings.png) and the PIN screen it opens (target/pin_add.png). */
    @Test
    fun settings() {
        TestHost.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.bottomNav.selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestHost.screenshot(main, File("target/settings.png"))
        // The PIN screen opens inside MainActivity, so the same activity is captured a second
        // time.
        main.findViewById<android.view.View>(R.id.btn_password).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestHost.screenshot(main, File("target/pin_add.png"))
    }

    /**
     * Saves the start form of a new note to target/add_start.png and the full form of a note with a
     * cover and a person to target/add_full.png. Run it with: mvn test -Dtest=Launcher#addForms
     */
    @Test
    fun addForms() {
        TestHost.install()
        val context = RuntimeEnvironment.getApplication()
        // Without a "current_note" extra, AddActivity shows the start form.
        val start = Robolectric.buildActivity(AddActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestHost.screenshot(start, File("target/add_start.png"))

        // A note as the forms leave it on disk after a gallery pick: its cover, the cover's blur and one person.
        listOf("7Person", "Nm7Person", "Rl7Person").forEach { File(TestHost.IMAGES, it).mkdirs() }
        val cover = Bitmap.createBitmap(300, 450, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 40, 60)) }
        Canvas(cover).drawCircle(150f, 200f, 90f, Paint().apply { color = Color.rgb(240, 190, 60) })
        FileOutputStream(File(TestHost.IMAGES, "7cover.jpg")).use { cover.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // 12 × 18 keeps the cover's 2:3 shape (300 × 450).
        val blur = Bitmap.createScaledBitmap(cover, 12, 18, true)
        FileOutputStream(File(TestHost.IMAGES, "7coverBlur.jpg")).use { blur.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Person slot 0: its photo is "0Im.jpg" under "7Person", its name is in "Nm7Person/0.txt"
        // and its role in "Rl7Person/0.txt".
        FileOutputStream(File(TestHost.IMAGES, "7Person/0Im.jpg")).use { cover.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        File(TestHost.IMAGES, "Nm7Person/0.txt").writeText("Воланд")
        File(TestHost.IMAGES, "Rl7Person/0.txt").writeText("Антагонист")
        // The id 7 and the image "7cover" match the file names written above.
        val note = Note(7, "Мастер и Маргарита", "Михаил Булгаков", "7cover", "Воланд приезжает в Москву.", 4f, 5f, 3f, 4f, 5f, "Книга", "01/03/2024", "20/03/2024", "false")
        val edit = Intent(context, AddActivity::class.java).putExtra("current_note", note)
        val full = Robolectric.buildActivity(AddActivity::class.java, edit).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestHost.screenshot(full, File("target/add_full.png"))
    }

    /**
     * forName returns Class<*>, hence the unchecked cast. Fails if the intent names no component.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>
}
