/*
 * Exercises the settings tab and the PIN start screen under Robolectric, reading results back from
 * the "MyPrefs" shared preferences, where each flag is stored as a string such as "true", "false"
 * or "on". Each test either opens MainActivity on the settings tab through openSettings or builds
 * PasswordActivity directly, after seeding preferences with commit. Digits go in through press,
 * and idle advances the main looper's clock so the screens' delayed steps run. Alarms,
 * notifications, toasts and the biometric prompt are read and driven through Robolectric shadows.
 */
package ru.lanvania.bookv

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import ru.lanvania.bookv.Fragment.FragmentPasswordAdd

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    /**
     * Keys of the PIN pad, indexed by the digit each one enters.
     */
    private val keys = intArrayOf(R.id.view_anim_0, R.id.view_anim_1, R.id.view_anim_2, R.id.view_anim_3,
        R.id.view_anim_4, R.id.view_anim_5, R.id.view_anim_6, R.id.view_anim_7, R.id.view_anim_8, R.id.view_anim_9)

    @Before
    fun setUp() = TestHost.install()

    /**
     * Advances the main looper's clock by ms and runs each task that falls due within it, which is
     * how delayed steps of the PIN screens get run.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** MainActivity with the settings tab tapped in the bottom navigation. */
    private fun openSettings(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.bottomNav.selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Each character c clicks keys[c - '0'], so "1234" clicks view_anim_1 to view_anim_4; only the
     * digits 0 to 9 index the array.
     */
    private fun press(root: View, pin: String) = pin.forEach { root.findViewById<View>(keys[it - '0']).performClick() }

    @Test
    fun nightTabStoresAndAppliesNightMode() {
        val main = openSettings()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout_style)
        assertEquals(3, tabs.tabCount)
        // Index 2 is the third of the three tabs; selecting it stores "night" under temKey and
        // switches the default night mode at once.
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("night", prefs.getString("temKey", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The next start of the app (its launcher activity) applies the stored theme again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // setup() runs PasswordActivity through its start, which must read temKey and apply night
        // mode again after the reset just above.
        Robolectric.buildActivity(PasswordActivity::class.java).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun reminderSchedulesTheAlarmAndTheReceiverNotifiesAndReArms() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = openSettings()
        // One tap turns reminders on: notifKey and notifOnKey are both written and the
        // "notif_remin_id" channel exists before any reminder is posted.
        main.findViewById<View>(R.id.btn_notif).performClick()
        assertEquals("on", prefs.getString("notifKey", ""))
        assertEquals("true", prefs.getString("notifOnKey", ""))
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel("notif_remin_id"))

        main.findViewById<View>(R.id.btn_time).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is found by the tag it is shown with; setting hour and minute and then
        // clicking its OK button runs the app's positive-button listener.
        val picker = main.supportFragmentManager.findFragmentByTag("fragment_tag") as MaterialTimePicker
        picker.hour = 21
        picker.minute = 30
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("21:30", main.findViewById<android.widget.TextView>(R.id.text_time).text.toString())
        assertEquals(21, prefs.getInt("timeHKey", 0))
        assertEquals(30, prefs.getInt("timeMKey", 0))

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single() also asserts that picking a time leaves exactly one scheduled alarm.
        val alarm = alarms.scheduledAlarms.single()
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the alarm repeats daily.
        assertEquals(24 * 60 * 60 * 1000L, alarm.interval)
        // Read in the default time zone, the trigger falls at 21:30 local time.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))

        // The alarm goes off: the receiver shows the reminder and sets the next one for tomorrow.
        alarms.fireAlarm(alarm)
        // Idling lets the fired broadcast reach the receiver, which posts on the reminder channel
        // and schedules the next alarm.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("notif_remin_id", posted.channelId)
        val next = alarms.scheduledAlarms.single()
        val tomorrow = Calendar.getInstance().apply { timeInMillis = next.triggerAtMs }
        assertEquals(21, tomorrow.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, tomorrow.get(Calendar.MINUTE))
        // The next trigger keeps 21:30 and lies in the future, so it is not the time that just
        // fired.
        assertTrue(next.triggerAtMs > System.currentTimeMillis())
    }

    @Test
    fun aReminderTimeAlreadyPastTodayGoesOffTomorrow() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = openSettings()
        main.findViewById<View>(R.id.btn_notif).performClick()
        main.findViewById<View>(R.id.btn_time).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = main.supportFragmentManager.findFragmentByTag("fragment_tag") as MaterialTimePicker
        // One minute before now: at 10:15 the picker gets 10:14, already past today, so a trigger
        // later than now means the alarm was set for tomorrow.
        val past = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        picker.hour = past.get(Calendar.HOUR_OF_DAY)
        picker.minute = past.get(Calendar.MINUTE)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())
    }

    @Test
    fun pinSetTwiceIsStoredAndAMismatchedRepeatIsNot() {
        val main = openSettings()
        main.findViewById<View>(R.id.btn_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Switching the lock on writes passwordTrueKey before any PIN exists and shows the PIN
        // entry fragment in its holder.
        assertEquals("true", prefs.getString("passwordTrueKey", ""))
        val holder = main.findViewById<View>(R.id.holder_fragment_password)
        assertEquals(View.VISIBLE, holder.visibility)
        val add = main.supportFragmentManager.findFragmentById(R.id.holder_fragment_password) as FragmentPasswordAdd
        val screen = add.requireView()

        // First entry 1234, then a differing repeat 5678; idle(300) gives the screen time to
        // handle the first four digits before the next ones arrive.
        press(screen, "1234")
        idle(300)
        press(screen, "5678")
        idle(1000)
        // After the mismatch nothing is stored, text_name2 is shown and the screen stays open.
        assertNull(prefs.getString("passwordKey", null))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.text_name2).visibility)
        assertEquals(View.VISIBLE, holder.visibility)

        // Entering 1234 again now matches, so the first entry survived the mismatch.
        press(screen, "1234")
        // The PIN is saved: Cancel goes, so the closing screen cannot report it as dropped.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.view_anim_canel).visibility)
        idle(1000)
        // A second later the PIN is stored, the fragment is removed, its holder hidden and the
        // settings show the lock on.
        assertEquals("1234", prefs.getString("passwordKey", null))
        assertEquals(View.GONE, holder.visibility)
        assertNull(main.supportFragmentManager.findFragmentById(R.id.holder_fragment_password))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.text_on_password).visibility)
    }

    @Test
    fun atStartTheRightPinOpensMainActivityAndAWrongOneIsRefused() {
        // commit() writes synchronously, so PasswordActivity finds the PIN as soon as it is built.
        prefs.edit().putString("passwordTrueKey", "true").putString("passwordKey", "1234").commit()
        val start = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        val root = start.window.decorView

        // Clear removes the last digit: "12" becomes "1".
        press(root, "12")
        root.findViewById<View>(R.id.view_anim_clear).performClick()
        assertEquals("1", start.password)
        // "1" plus "999" gives the four digits "1999", which differ from the stored "1234".
        press(root, "999")
        idle(2000)
        // A wrong PIN starts nothing, empties the entry, hides p_on_1 and keeps the keys shown;
        // with no fingerKey stored, view_anim_finger stays gone.
        assertNull(shadowOf(start).nextStartedActivity)
        assertEquals("", start.password)
        assertEquals(View.GONE, root.findViewById<View>(R.id.p_on_1).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.view_anim_1).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.view_anim_finger).visibility)

        press(root, "1234")
        idle(2000)
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
    }

    @Test
    fun fingerprintSwitchWithoutSensorShowsTheToastsAndStaysOff() {
        prefs.edit().putString("passwordTrueKey", "true").putString("passwordKey", "1234").commit()
        // The shadow makes the biometric manager report that no authentication is possible.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val main = openSettings()
        main.findViewById<View>(R.id.btn_finger).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("Устройство не имеет биометрических датчиков", ShadowToast.getTextOfLatestToast())
        // No prompt is asked for, and the shown switch goes back to off.
        assertNull(main.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
        // The "false" default lets an absent key pass too; either way the switch is not stored as
        // on.
        assertEquals("false", prefs.getString("fingerKey", "false"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.text_off_finger).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.text_on_finger).visibility)
    }

    @Test
    fun fingerprintWithSensorTurnsOnAndOpensTheAppAtStart() {
        prefs.edit().putString("passwordTrueKey", "true").putString("passwordKey", "1234").commit()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val main = openSettings()
        main.findViewById<View>(R.id.btn_finger).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the switch opens a biometric prompt; fingerKey is checked after this simulated
        // success.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("true", prefs.getString("fingerKey", ""))

        // With fingerKey stored, PasswordActivity opens a prompt by itself, and a successful scan
        // starts MainActivity without any PIN typed.
        val start = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle(2000)
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
    }

    @Test
    fun cancelClosesThePinScreenAndTheNextStartAsksForNoPin() {
        val main = openSettings()
        main.findViewById<View>(R.id.btn_password).performClick()
        // idle(300) lets the PIN screen come up before Cancel is tapped.
        idle(300)
        val add = main.supportFragmentManager.findFragmentById(R.id.holder_fragment_password) as FragmentPasswordAdd
        // A second tap before the screen has closed.
        add.requireView().findViewById<View>(R.id.view_anim_canel).performClick()
        add.requireView().findViewById<View>(R.id.view_anim_canel).performClick()
        idle(500)
        // Cancel hides the holder, removes the fragment and stores no PIN.
        assertEquals(View.GONE, main.findViewById<View>(R.id.holder_fragment_password).visibility)
        assertNull(main.supportFragmentManager.findFragmentById(R.id.holder_fragment_password))
        assertNull(prefs.getString("passwordKey", null))
        // The settings screen shows the lock off again.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.text_off_password).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.text_on_password).visibility)

        // With no PIN stored, PasswordActivity goes straight to MainActivity within 700 ms.
        val start = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()
        idle(700)
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
    }

    @Test
    fun backClosesThePinScreenAndKeepsTheOldPin() {
        prefs.edit().putString("passwordTrueKey", "true").putString("passwordKey", "1234").commit()
        val main = openSettings()
        // view_pin opens the PIN screen while a PIN is already set.
        main.findViewById<View>(R.id.view_pin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back closes only the PIN screen: the fragment is removed, the activity keeps running,
        // and the stored PIN and lock state stay as they were.
        main.onBackPressed()
        idle(500)
        assertNull(main.supportFragmentManager.findFragmentById(R.id.holder_fragment_password))
        assertEquals(View.GONE, main.findViewById<View>(R.id.holder_fragment_password).visibility)
        assertFalse(main.isFinishing)
        assertEquals("1234", prefs.getString("passwordKey", null))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.text_on_password).visibility)
    }

    @Test
    fun turningTheLockOffClearsThePinAndTheFingerprint() {
        prefs.edit().putString("passwordTrueKey", "true").putString("passwordKey", "1234")
            .putString("fingerKey", "true").commit()
        val main = openSettings()
        // Tapping the lock while it is on turns it off with no idle needed: the PIN becomes an
        // empty string rather than being removed, fingerKey goes to "false" and the fingerprint
        // button stops taking clicks.
        main.findViewById<View>(R.id.btn_password).performClick()
        assertEquals("false", prefs.getString("passwordTrueKey", ""))
        assertEquals("", prefs.getString("passwordKey", null))
        assertEquals("false", prefs.getString("fingerKey", ""))
        assertFalse(main.findViewById<View>(R.id.btn_finger).isClickable)
    }
}
