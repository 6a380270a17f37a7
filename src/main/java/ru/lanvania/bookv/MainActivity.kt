/*
 * Hosts the app's main screen: a bottom navigation bar swaps the home, search and settings
 * fragments in one container, and a second container shows the PIN screen as an overlay. Choices
 * are stored as strings and ints in the "MyPrefs" SharedPreferences: theme, last tab, notification
 * switch, reminder time, PIN and biometric flags. onCreate reads the theme and tab back on each
 * start. The public methods are entry points that change these settings, schedule the daily
 * reminder, run the biometric check, or delete a note's files and record. onCallDelete stores the
 * note that onDeleteNote later reads, so it has to run first.
 */
package ru.lanvania.bookv

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.util.Calendar
import ru.lanvania.bookv.BottomSheet.BottomSheetDeleteB
import ru.lanvania.bookv.Database.NoteDatabase
import ru.lanvania.bookv.Fragment.FragmentClock
import ru.lanvania.bookv.Fragment.FragmentHome
import ru.lanvania.bookv.Fragment.FragmentPasswordAdd
import ru.lanvania.bookv.Fragment.FragmentSearch
import ru.lanvania.bookv.Fragment.FragmentSettings
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.Preferences.SharedPreference
import ru.lanvania.bookv.databinding.ActivityMainBinding

class MainActivity: AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Obtained from ViewModelProvider in onCreate, so it is the same instance after a
     * configuration change.
     */
    lateinit var viewModel: NoteViewModel
    /**
     * This is set only by onCallDelete or restored from saved state. Reading it before either has
     * happened throws UninitializedPropertyAccessException.
     */
    lateinit var selectedNote: Note
    private lateinit var database: NoteDatabase
    private lateinit var sharedPreference: SharedPreference
    /**
     * Time of the last Back press in epoch milliseconds. 0 means none yet, so the first press can
     * never finish the activity.
     */
    var backPressedTime: Long = 0
    lateinit var bottomNav: BottomNavigationView

    private companion object {
        /**
         * Length of the bottom bar's slide, in milliseconds.
         */
        const val ANIMATION_DURATION = 200L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        overridePendingTransition(R.anim.file_fade_in, R.anim.file_fade_out)

        // vvv --- Database Start --- vvv
        database = NoteDatabase.getDatabase(this)
        // vvv --- Database End --- vvv

        // A delete sheet that outlives a recreation still deletes the note it was opened for.
        savedInstanceState?.getSerializable("selectedNote")?.let { selectedNote = it as Note }


        // vvv --- SharedPreferences Start --- vvv
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // A missing key gives the default "", which reaches the follow-system branch below, as
        // does the stored value "day_night".
        val temValue = sharedPreferences.getString("temKey", "").toString()
        val fragValue = sharedPreferences.getString("fragKey", "").toString()
        if (temValue == "day") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (temValue == "night") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // vvv --- SharedPreferences  End --- vvv


        // vvv --- ViewModel Start --- vvv
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        // AndroidViewModelFactory builds NoteViewModel with the Application, so the view model
        // does not hold this activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(NoteViewModel::class.java)
        // vvv --- ViewModel End --- vvv

        binding.bottomNav.itemIconTintList = null

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // This restores the tab saved by the navigation listener. Any value other than "search" or
        // "settings", including the empty default and "home", opens the home tab.
        if (fragValue == "search") {
            fragmentTransaction.replace(R.id.holder_fragment_menu, FragmentSearch())
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
            // Setting isChecked directly does not fire the item-selected listener, so the fragment
            // is not loaded a second time.
            binding.bottomNav.menu.findItem(R.id.search).isChecked = true
        } else if (fragValue == "settings") {
            fragmentTransaction.replace(R.id.holder_fragment_menu, FragmentSettings())
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
            binding.bottomNav.menu.findItem(R.id.settings).isChecked = true
        } else {
            fragmentTransaction.replace(R.id.holder_fragment_menu, FragmentHome())
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
            binding.bottomNav.menu.findItem(R.id.book).isChecked = true
        }


        bottomNav = findViewById(R.id.bottomNav)
        // Each tap replaces the fragment and saves the tab name under "fragKey" for the next
        // start. Returning true tells the bar to show the item as selected. An id outside these
        // three leaves isSelect false, so the selection stays where it was.
        bottomNav.setOnItemSelectedListener { menuItem ->
            var isSelect = false
            when(menuItem.itemId) {
                R.id.book -> {
                    loadFragment(FragmentHome())
                    // apply() writes asynchronously, which lets the tab switch proceed without
                    // waiting on disk.
                    val editor = sharedPreferences.edit()
                    editor.putString("fragKey", "home")
                    editor.apply()
                    isSelect = true
                }
                R.id.search -> {
                    loadFragment(FragmentSearch())
                    val editor = sharedPreferences.edit()
                    editor.putString("fragKey", "search")
                    editor.apply()
                    isSelect = true
                }
                R.id.settings -> {
                    loadFragment(FragmentSettings())
                    val editor = sharedPreferences.edit()
                    editor.putString("fragKey", "settings")
                    editor.apply()
                    isSelect = true
                }
            }
            isSelect
        }

    }

    /**
     * Only a second press within 1000 ms of the previous one finishes the activity. Every press,
     * including the finishing one, restarts the window. The reading timer, opened from the home
     * tab, is closed by Back instead, which returns to that tab; so is the PIN screen, as Cancel
     * closes it.
     */
    override fun onBackPressed() {
        // Checked first so that Back on the PIN overlay closes it and reports the switch as off,
        // even while the timer is in the main container.
        if (supportFragmentManager.findFragmentById(R.id.holder_fragment_password) != null) {
            supportFragmentManager.popBackStack()
            onPasswordAddOut()
            onProviderCheckedPassword(false)
            return
        }
        if (supportFragmentManager.findFragmentById(R.id.holder_fragment_menu) is FragmentClock) {
            supportFragmentManager.popBackStack()
            onOpenNavigationBar()
            return
        }
        // Example: a press at 5000 ms and another at 5600 ms gives 5000 + 1000 > 5600, so the
        // activity finishes. A second press at 6200 ms only resets the window.
        if(backPressedTime + 1000 > System.currentTimeMillis()) {
            finish()
        }
        backPressedTime = System.currentTimeMillis()
    }

    override fun onResume() {
        // The fragment may have been replaced since the bar was last set, for example after the
        // timer returned to home. This re-checks the matching item so the highlight agrees with
        // what is shown. A fragment of any other type leaves the bar unchanged.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.holder_fragment_menu)
        if (currentFragment is FragmentHome) {
            binding.bottomNav.menu.findItem(R.id.book).isChecked = true
        } else if (currentFragment is FragmentSearch) {
            binding.bottomNav.menu.findItem(R.id.search).isChecked = true
        } else if (currentFragment is FragmentSettings) {
            binding.bottomNav.menu.findItem(R.id.settings).isChecked = true
        }
        super.onResume()
    }

    fun onCallDelete(note: Note){
        // Stored before the sheet is shown, because the sheet passes only the title and
        // onDeleteNote works from this field.
        selectedNote = note
        val noteTitle = selectedNote.title.toString()
        val bottomSheet = BottomSheetDeleteB.newInstance(noteTitle)
        bottomSheet.show(supportFragmentManager, "BottomSheetDeleteBFragment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check skips saving when no delete was ever started, since reading the
        // lateinit field would throw. Note must be Serializable for the cast in onCreate to
        // succeed.
        if (::selectedNote.isInitialized) outState.putSerializable("selectedNote", selectedNote)
    }

    fun onDeleteNote() {
        val imageNameMain = selectedNote.image
        // The last five characters are cut from the image name to get the prefix shared by the
        // related files. For example, "photo12345" gives "photo", then "photoPerson",
        // "NmphotoPerson" and so on. A null image makes the template produce the text "null" as
        // the prefix.
        val imageNameMainShort = imageNameMain?.dropLast(5)
        val imagePerson = "${imageNameMainShort}Person"
        val imageCitat = "${imageNameMainShort}Citat"
        val imageMoment = "${imageNameMainShort}Moment"
        val imageCm = "${imageNameMainShort}Comment"
        // The app's private "images" directory, app_images in its data directory.
        val imagesDir = getDir("images", MODE_PRIVATE).path

        // Only the main image and its blurred copy have ".jpg" appended; the other names are used
        // without an extension.
        val mainImageFile = File("${imagesDir}/${imageNameMain}.jpg")
        val personImageFile = File("${imagesDir}/${imagePerson}")
        val personImageNameFile = File("${imagesDir}/Nm${imagePerson}")
        val personImageDscFile = File("${imagesDir}/Ds${imagePerson}")
        val personImageRltFile = File("${imagesDir}/Rl${imagePerson}")
        val citatImageTmmFile = File("${imagesDir}/Tm${imageCitat}")
        val citatImageTxtdFile = File("${imagesDir}/Ct${imageCitat}")
        val citatImageAvrFile = File("${imagesDir}/Av${imageCitat}")
        val momentImageTitlmomFile = File("${imagesDir}/TmM${imageMoment}")
        val momentImageMtmomFile = File("${imagesDir}/Mt${imageMoment}")
        val mainImageBlur = File("${imagesDir}/${imageNameMain}Blur.jpg")
        val imageCmFile = File("${imagesDir}/Cm${imageCm}")
        val imageTitleCmFile = File("${imagesDir}/TmCm${imageCm}")
        val fileCm = File("${imagesDir}/comment_file/${imageCm}.txt")

        val files = "delete: " +
                "\n${mainImageFile}" +
                "\n${personImageFile}" +
                "\n${personImageNameFile}" +
                "\n${personImageDscFile}" +
                "\n${personImageRltFile}" +
                "\n${citatImageTmmFile}" +
                "\n${citatImageTxtdFile}" +
                "\n${citatImageAvrFile}" +
                "\n${momentImageTitlmomFile}" +
                "\n${momentImageMtmomFile}" +
                "\n${mainImageBlur}" +
                "\n${imageCmFile}" +
                "\n${imageTitleCmFile}" +
                "\n${fileCm}"
        // Prints every path that will be removed to standard output.
        println(files)

        // Removes empty subdirectories under the images directory, but never that directory
        // itself.
        deleteEmptyDirs(File(imagesDir))

        // deleteRecursively removes a plain file or a whole directory tree, so each name is
        // removed whether it is stored as a file or as a folder.
        personImageFile.deleteRecursively()
        personImageNameFile.deleteRecursively()
        personImageDscFile.deleteRecursively()
        citatImageTmmFile.deleteRecursively()
        citatImageTxtdFile.deleteRecursively()
        momentImageTitlmomFile.deleteRecursively()
        momentImageMtmomFile.deleteRecursively()
        personImageRltFile.deleteRecursively()
        citatImageAvrFile.deleteRecursively()
        imageCmFile.deleteRecursively()
        imageTitleCmFile.deleteRecursively()
        fileCm.deleteRecursively()
        mainImageBlur.delete()

        // The toast depends only on the main image. If that file was already absent, no message
        // appears.
        if (mainImageFile.exists()) {
            val isDeleted = mainImageFile.delete()
            if (isDeleted) {
                Toast.makeText(this,"Запись удалена",Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this,"Ошибка удаления",Toast.LENGTH_SHORT).show()
            }
        }
        // The database record is deleted whatever happened to the files, even when the main image
        // could not be removed.
        viewModel.deletedNote(selectedNote)
    }

    /**
     * Works depth first: each subdirectory is emptied of empty children before its own contents
     * are checked. For example, with images/a/b where b is empty, the call for a deletes b, after
     * which a has no entries and is deleted as well.
     */
    private fun deleteEmptyDirs(rootDir: File) {
        // listFiles() returns null when the directory is missing or unreadable
        val subDirs = rootDir.listFiles { pathname -> pathname.isDirectory } ?: return
        for (subDir in subDirs) {
            deleteEmptyDirs(subDir)
            // A subdirectory whose listing fails is kept rather than treated as empty.
            val contents = subDir.listFiles() ?: continue
            if (contents.isEmpty()) {
                subDir.delete()
            }
        }
    }

    /**
     * Unlike the start-up transaction, this one is not added to the back stack, so tab switches
     * only replace the shown fragment.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.holder_fragment_menu, fragment)
        transaction.commit()
    }

    /**
     * The three theme methods store the value that onCreate maps back to a night mode on the next
     * start. setDefaultNightMode applies it now and recreates the running activities whose mode
     * changes. Each one also hides the PIN container.
     */
    fun onDay() {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("temKey", "day")
        editor.apply()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding.holderFragmentPassword.visibility = View.GONE
    }

    fun onDayNight() {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("temKey", "day_night")
        editor.apply()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        binding.holderFragmentPassword.visibility = View.GONE
    }

    fun onNight() {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("temKey", "night")
        editor.apply()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        binding.holderFragmentPassword.visibility = View.GONE
    }


    /**
     * Creating a channel with an existing id does not make a second one, so this can run every
     * time the switch changes. The runtime permission is requested only while it is denied. The
     * result goes to the activity's permission callback with request code 1.
     */
    fun onNotificationOn(on: String?) {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val notificationChannelId = "notif_remin_id"
        val notificationChannelName = "Напоминания"
        val notificationImportance = NotificationManager.IMPORTANCE_HIGH

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(notificationChannelId, notificationChannelName, notificationImportance).apply {
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            setSound(soundUri, audioAttributes)
            enableLights(true)
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(channel)

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            val permissionRequestCode = 1
            val permissions = arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
        }

        // Only the exact string "On" turns reminders on. Null or any other value stores off, in
        // both "notifKey" and "notifOnKey".
        if (on == "On") {
            val editor = sharedPreferences.edit()
            editor.putString("notifKey", "on")
            editor.apply()
            val editor1 = sharedPreferences.edit()
            editor1.putString("notifOnKey", "true")
            editor1.apply()
        } else {
            val editor = sharedPreferences.edit()
            editor.putString("notifKey", "off")
            editor.apply()
            val editor1 = sharedPreferences.edit()
            editor1.putString("notifOnKey", "false")
            editor1.apply()
        }
    }


    /**
     * Saves the chosen hour and minute, then schedules a daily wake-up alarm that broadcasts to
     * NotificationReceiver. The PendingIntent always uses request code 0 and the same Intent.
     * Because AlarmManager cancels an existing alarm for the same PendingIntent, calling this
     * again moves the reminder instead of adding another.
     */
    fun onNotif(timeHour: Int, timeMinute: Int) {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("timeHKey", timeHour)
        editor.apply()
        val editor1 = sharedPreferences.edit()
        editor1.putInt("timeMKey", timeMinute)
        editor1.apply()
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, NotificationReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val calendar = Calendar.getInstance()
        // Today at that time of day, with seconds set to zero, or tomorrow if that has passed.
        calendar.set(Calendar.HOUR_OF_DAY, timeHour)
        calendar.set(Calendar.MINUTE, timeMinute)
        calendar.set(Calendar.SECOND, 0)
        // Example: at 21:00, choosing 08:00 gives a time today that has already passed, so the
        // first alarm is set for 08:00 tomorrow. Choosing 22:30 fires today.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)

        val triggerTime = calendar.timeInMillis
        // 24 × 60 × 60 × 1000 = 86 400 000 ms between repeats.
        val interval: Long = 24 * 60 * 60 * 1000 // 24 hours
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, interval, pendingIntent)

        Toast.makeText(this, "Напоминание установлено на $timeHour:$timeMinute", Toast.LENGTH_SHORT).show()
    }


    /**
     * The PIN screen goes on the back stack so that onBackPressed can remove it with popBackStack.
     * The container is made visible before the slide-in animation starts.
     */
    fun  onPasswordAddStart() {
        val fragmentPasswordAdd = FragmentPasswordAdd()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.holder_fragment_password, fragmentPasswordAdd)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        binding.holderFragmentPassword.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(this, R.anim.anim_password_on)
        binding.holderFragmentPassword.startAnimation(anim)
    }

    fun onPasswordAddOut(){
        val anim = AnimationUtils.loadAnimation(this, R.anim.anim_password_new_off)
        binding.holderFragmentPassword.startAnimation(anim)
        val handler = Handler(Looper.getMainLooper())
        // The 300 ms delay lets the exit animation play before the container is hidden and the
        // window layout flag is cleared.
        handler.postDelayed({
            binding.holderFragmentPassword.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }, 300)
    }

    /**
     * Calls go to the settings screen that is shown, if it is.
     */
    fun onProviderCheckedPassword(check: Boolean){
        // The safe cast yields null when another fragment is in the container, and then the call
        // is skipped.
        val fragmentSettings = supportFragmentManager.findFragmentById(R.id.holder_fragment_menu) as? FragmentSettings
        fragmentSettings?.onCheckedPassword(check)
    }

    /**
     * Stores the given string under "passwordTrueKey" as it is, with no checking or conversion.
     */
    fun onPasswordTrueEdit(edit: String) {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("passwordTrueKey", edit)
        editor.apply()
    }

    /**
     * "true" starts the biometric prompt, and the saved flag changes only in the prompt's
     * callbacks. "false" clears the flag at once. Any other string does nothing. The settings
     * fragment is looked up once here, so callbacks that arrive later report to that same
     * instance.
     */
    fun onPasswordFinger(finger: String) {
        val fragmentSettings = supportFragmentManager.findFragmentById(R.id.holder_fragment_menu) as? FragmentSettings
        val context = this
        val biometricManager = BiometricManager.from(context)
        if (finger == "true") {
            val canAuthenticate = biometricManager.canAuthenticate()
            when (canAuthenticate) {
                // Each of these three results shows a toast, reports the switch as off and asks
                // for no prompt. Other results produce no message here.
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    Toast.makeText(context, "Биометрические датчики недоступны", Toast.LENGTH_SHORT)
                        .show()
                    fragmentSettings?.onCheckedFinger(false)
                    return
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    Toast.makeText(context, "На устройстве не настроена биометрическая аутентификация", Toast.LENGTH_SHORT)
                        .show()
                    fragmentSettings?.onCheckedFinger(false)
                    return
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    Toast.makeText(context, "Устройство не имеет биометрических датчиков", Toast.LENGTH_SHORT)
                        .show()
                    fragmentSettings?.onCheckedFinger(false)
                    return
                }
            }
            // A negative button text is required when device credentials are not allowed. Pressing
            // it ends the prompt through onAuthenticationError.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Подвердите биометрию")
                .setNegativeButtonText("Отмена")
                .build()

            val biometricPromptExecutor = ContextCompat.getMainExecutor(context)
            val biometricPromptCallback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putString("fingerKey", "true")
                    editor.apply()
                    fragmentSettings?.onCheckedFinger(true)
                }

                // This also runs on cancel or lockout. The flag is stored as "false" and the
                // switch is reported off.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    Toast.makeText(context, "Ошибка", Toast.LENGTH_SHORT)
                        .show()
                    val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putString("fingerKey", "false")
                    editor.apply()
                    fragmentSettings?.onCheckedFinger(false)
                }

                // BiometricPrompt calls this for each rejected attempt while the prompt stays
                // open. Every miss writes "false" and reports off, and a later success in the same
                // prompt switches it back on.
                override fun onAuthenticationFailed() {
                    Toast.makeText(context, "Ошибка", Toast.LENGTH_SHORT)
                        .show()
                    val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    editor.putString("fingerKey", "false")
                    editor.apply()
                    fragmentSettings?.onCheckedFinger(false)
                }
            }
            val biometricPrompt = BiometricPrompt(this, biometricPromptExecutor, biometricPromptCallback)
            biometricPrompt.authenticate(promptInfo)

        } else if (finger == "false"){
            val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("fingerKey", "false")
            editor.apply()
            fragmentSettings?.onCheckedFinger(false)
        }
    }

    /**
     * Stores the given string under "marnsKey" without interpreting it.
     */
    fun onMarnsPrefs(marns: String) {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("marnsKey", marns)
        editor.apply()
    }

    fun onCloseNavigationBar() {
        val bottomNavigationView = binding.bottomNav
        // A bar that is already hidden is left alone, so repeated calls do not restart the
        // animation.
        if (bottomNavigationView.visibility == View.VISIBLE){
            // Slides the bar down by its own height, then sets it to GONE once the slide ends so
            // the fragment above can use the freed space.
            bottomNavigationView.animate()
                .translationY(bottomNavigationView.height.toFloat())
                .setDuration(ANIMATION_DURATION)
                .withEndAction {
                    bottomNavigationView.visibility = View.GONE
                }
        }
    }

    fun onOpenNavigationBar() {
        val bottomNavigationView = binding.bottomNav
        if (bottomNavigationView.visibility != View.VISIBLE){
            // The bar is made visible before the animation. Otherwise the slide back to
            // translation 0 would run while it is hidden.
            bottomNavigationView.visibility = View.VISIBLE
            bottomNavigationView.animate()
                .translationY(0f)
                .setDuration(ANIMATION_DURATION)
        }
    }
}
