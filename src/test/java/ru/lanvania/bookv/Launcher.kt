package ru.lanvania.bookv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * its splash, then the activity it opens, whose screen is saved to target/screen.png.
 * Run it with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Launcher {

    @Test
    fun start() {
        TestHost.install()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next: Intent = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(activityClass(next), next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        TestHost.screenshot(screen, File("target/screen.png"))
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

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>
}
