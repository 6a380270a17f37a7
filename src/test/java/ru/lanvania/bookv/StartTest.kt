/*
 * Checks the app's start path and its resources under Robolectric. The first test builds
 * PasswordActivity with no PIN stored, idles 700 ms and follows the intent it starts into
 * MainActivity; the second checks that ids from R resolve to the expected package, type and name.
 */
package ru.lanvania.bookv

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.lanvania.bookv.Fragment.FragmentHome

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun withoutPinTheSplashOpensTheHomeScreen() {
        val splash = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        // 700 ms of looper time lets the splash's delayed hand-off run; with no PIN it starts
        // MainActivity and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Building MainActivity from that intent shows it opens on the book tab with FragmentHome
        // in the menu holder.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.bottomNav.menu.findItem(R.id.book).isChecked)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.holder_fragment_menu) is FragmentHome)
    }

    @Test
    fun resourcesKeepTheIdsOfRJava() {
        val resources = RuntimeEnvironment.getApplication().resources
        // getResourceName returns "package:type/name", so each check ties one generated id to the
        // resource it must name.
        assertEquals("ru.lanvania.bookv:anim/file_fade_in", resources.getResourceName(R.anim.file_fade_in))
        assertEquals("ru.lanvania.bookv:id/bottomNav", resources.getResourceName(R.id.bottomNav))
        assertEquals("ru.lanvania.bookv:layout/activity_main", resources.getResourceName(R.layout.activity_main))
        assertEquals("ru.lanvania.bookv:style/Theme.BookV", resources.getResourceName(R.style.Theme_BookV))
        assertEquals("ru.lanvania.bookv:drawable/background580", resources.getResourceName(R.drawable.background580))
    }
}
