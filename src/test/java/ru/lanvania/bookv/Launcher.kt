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
 * Run it with: mvn test -Dtest=Launcher (settings() also saves target/settings.png and target/pin_add.png)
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

    /** The settings tab (target/settings.png) and the PIN screen it opens (target/pin_add.png). */
    @Test
    fun settings() {
        TestHost.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        main.bottomNav.selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestHost.screenshot(main, File("target/settings.png"))
        main.findViewById<android.view.View>(R.id.btn_password).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestHost.screenshot(main, File("target/pin_add.png"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>
}
