/*
 * Builds a settings screen whose rows mirror values kept in the "MyPrefs" shared preferences: the
 * theme, reminders on or off with their time, PIN lock and fingerprint. onViewCreated reads the
 * stored strings into the time, password and finger fields and paints each row from them. It then
 * wires tab and click listeners that flip those fields, swap on and off labels with short
 * animations, and report every change to MainActivity. onResume repeats the read-and-paint pass so
 * the rows match the preferences after a return. onCheckedPassword and onCheckedFinger let the
 * host push results back once the PIN or fingerprint flow ends.
 */
package ru.lanvania.bookv.Fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.MaterialTimePicker.INPUT_MODE_CLOCK
import com.google.android.material.timepicker.TimeFormat
import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.R

class FragmentSettings : Fragment() {

    private lateinit var toolbar: Toolbar
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    /**
     * True while the PIN lock row is on. The fingerprint rows and onCheckedFinger read it to
     * decide whether any fingerprint label may show.
     */
    private var password: Boolean = false
    /**
     * Fingerprint switch state. In onViewCreated a local val with the same name shadows it, so the
     * code there reaches the field as this.finger.
     */
    private var finger: Boolean = false
    /**
     * Reminder switch state. The time-row and reminder listeners read it, and so do their delayed
     * hide checks 200 ms later.
     */
    private var time: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textTime: TextView =view.findViewById(R.id.text_time)
        val textShadow1: TextView =view.findViewById(R.id.text1_shadow)
        val textTimeShadow: TextView =view.findViewById(R.id.text_time_shadow)
        val tabLayout: TabLayout =view.findViewById(R.id.tabLayout_style)
        // requireView() returns the same view as the parameter here, because onViewCreated runs
        // after onCreateView has returned it.
        val btnNotif: View = requireView().findViewById(R.id.btn_notif)
        val btnTime: View = requireView().findViewById(R.id.btn_time)
        val textNotifOn: TextView = requireView().findViewById(R.id.text_on_notif)
        val textNotifOff: TextView = requireView().findViewById(R.id.text_off_notif)
        val textPasswordOn: TextView = requireView().findViewById(R.id.text_on_password)
        val textPasswordOff: TextView = requireView().findViewById(R.id.text_off_password)
        val btnPassword: View = requireView().findViewById(R.id.btn_password)
        val textFingerOn: TextView = requireView().findViewById(R.id.text_on_finger)
        val textFingerOff: TextView = requireView().findViewById(R.id.text_off_finger)
        val textFingerOffShadow: TextView = requireView().findViewById(R.id.text_off_finger_shadow)
        val textFingerOffShadow2: TextView = view.findViewById(R.id.textVie3_shadow)
        val btnFinger: View = requireView().findViewById(R.id.btn_finger)
        val textPinShadow: TextView = view.findViewById(R.id.textVie4_shadow)
        val viewPin: View= view.findViewById(R.id.view_pin)
        val pinArrow: ImageView = requireView().findViewById(R.id.view_pin_arrow)
        val pinArrowSh: ImageView = requireView().findViewById(R.id.view_pin_arrow_sh)
        toolbar = view.findViewById(R.id.toolbar)
        appBarLayout = view.findViewById(R.id.app_bar)
        collapsingToolbarLayout = view.findViewById(R.id.toolbar_layout)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedTitleText)
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedTitleText)

        val sharedPreferences =
            requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // toString() turns the nullable result into a String, and a missing key yields the ""
        // default. With nothing stored, style is "" and the else branch selects tab 1.
        val style = sharedPreferences.getString("temKey", "").toString()
        val notif = sharedPreferences.getString("notifKey", "").toString()
        val passwordTrue = sharedPreferences.getString("passwordTrueKey", "").toString()
        val finger = sharedPreferences.getString("fingerKey", "").toString()
        // These are var because the picker's confirm listener overwrites them, so the next time
        // the picker opens it starts at the last chosen time.
        var timeH = sharedPreferences.getInt("timeHKey", 0)
        var timeM = sharedPreferences.getInt("timeMKey", 0)
        if(style=="day"){
            tabLayout.getTabAt(0)?.select()
        }
        else if(style=="night"){
            tabLayout.getTabAt(2)?.select()
        }
        else{
            tabLayout.getTabAt(1)?.select()
        }

        // The reminder key stores "on", while the password and fingerprint keys store "true". Each
        // key is compared with its own spelling.
        time = notif=="on"
        this.password = passwordTrue=="true"
        this.finger = finger=="true"

        // When reminders are off, the shadow labels over the time row are shown and the row is
        // marked not clickable. When they are on, both are undone.
        if(time==true) {
            textNotifOn.visibility=View.VISIBLE
            textNotifOff.visibility=View.GONE
            textShadow1.visibility=View.GONE
            textTimeShadow.visibility=View.GONE
            btnTime.isClickable=true
        } else{
            textNotifOn.visibility=View.GONE
            textNotifOff.visibility=View.VISIBLE
            textShadow1.visibility=View.VISIBLE
            textTimeShadow.visibility=View.VISIBLE
            btnTime.isClickable=false
        }
        // Each of the four cases is traced by its inputs. With 0 and 0 it shows "00:00". With 7
        // and 0 it shows "7:00". With 0 and 5 it shows "00:05". With 9 and 5 it shows "9:05". Only
        // a zero hour gets two digits.
        if(timeH==0&&timeM==0){
            textTime.setText("00:00")
            textTimeShadow.setText("00:00")
        }
        else if(timeM==0){
            textTime.setText("$timeH:00")
            textTimeShadow.setText("$timeH:00")
        }
        else if(timeH==0){
            textTime.setText("00:${"%02d".format(timeM)}")
            textTimeShadow.setText("00:${"%02d".format(timeM)}")
        }
        else{
            textTime.setText("$timeH:${"%02d".format(timeM)}")
            textTimeShadow.setText("$timeH:${"%02d".format(timeM)}")
        }

        // With the PIN lock on, the fingerprint and PIN rows become active and the fingerprint
        // label follows the finger field. With it off, both fingerprint labels are hidden whatever
        // finger holds.
        if(this.password==true) {
            textPasswordOn.visibility = View.VISIBLE
            textPasswordOff.visibility = View.GONE
            if(this.finger) {
                textFingerOn.visibility = View.VISIBLE
                textFingerOff.visibility = View.GONE
            } else{
                textFingerOn.visibility = View.GONE
                textFingerOff.visibility = View.VISIBLE
            }
            btnFinger.isClickable=true
            textFingerOffShadow.visibility=View.GONE
            textFingerOffShadow2.visibility=View.GONE
            textPinShadow.visibility=View.GONE
            viewPin.isClickable=true
            pinArrow.visibility=View.VISIBLE
            pinArrowSh.visibility=View.GONE
        } else{
            textPasswordOn.visibility = View.GONE
            textPasswordOff.visibility = View.VISIBLE
            textFingerOn.visibility = View.GONE
            textFingerOff.visibility = View.GONE
            btnFinger.isClickable=false
            textFingerOffShadow.visibility=View.VISIBLE
            textFingerOffShadow2.visibility=View.VISIBLE
            (activity as MainActivity?)?.onPasswordFinger("false")
            textPinShadow.visibility=View.VISIBLE
            viewPin.isClickable=false
            pinArrow.visibility=View.GONE
            pinArrowSh.visibility=View.VISIBLE
        }


        // Tabs are added in the same order that the stored style maps to: position 0 for "day", 1
        // for the default, 2 for "night".
        tabLayout.addTab(tabLayout.newTab().setText("День"))
        tabLayout.addTab(tabLayout.newTab().setText("Сист."))
        tabLayout.addTab(tabLayout.newTab().setText("Ночь"))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position, not the tab argument, picks the theme call, so the three branches line
                // up with the order in which the tabs were added.
                when (tabLayout.selectedTabPosition) {
                    0 -> {
                        (activity as MainActivity?)?.onDay()
                    }

                    1 -> {
                        (activity as MainActivity?)?.onDayNight()
                    }

                    2 -> {
                        (activity as MainActivity?)?.onNight()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // A null ripple colour removes the touch ripple from the tabs.
        tabLayout.setTabRippleColor(null)

        btnTime.setOnClickListener{
            // This check keeps the picker closed while reminders are off, whatever the row's
            // clickable flag says.
            if(time==true) {
                // The picker opens in 24-hour mode on the clock dial, seeded with the current
                // timeH and timeM.
                val picker = MaterialTimePicker.Builder()
                    .setTitleText("Восколько вам напомнить?")
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(timeH)
                    .setMinute(timeM)
                    .setInputMode(INPUT_MODE_CLOCK)
                    .build()
                picker.show(requireActivity().supportFragmentManager, "fragment_tag")
                // Only a confirm updates anything. Dismissing the picker leaves the shown time and
                // the stored values as they were.
                picker.addOnPositiveButtonClickListener {
                    val hour = picker.hour;
                    val minute = picker.minute;
                    // The next opening starts at this time. The minute is padded, so 9:05 is shown
                    // as "9:05".
                    timeH = hour
                    timeM = minute
                    // Unlike the start-up formatting, hour 0 is not padded here. Midnight plus
                    // five minutes shows as "0:05", not "00:05".
                    textTime.setText("$hour:${"%02d".format(minute)}");
                    // The shadow copies the main label's text so the two stay identical.
                    textTimeShadow.setText(textTime.text)
                    (activity as MainActivity?)?.onNotif(hour, minute)
                }
            }
        }

        // Both animations are loaded once and shared by every toggle. The incoming label always
        // gets animationLeft and the outgoing one animationRight.
        val animationLeft: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_text_settings_1)
        val animationRight: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.anim_text_settings_2)
        // Switches reminders. The incoming label is made visible at once, and the outgoing one is
        // hidden after 200 ms so that its exit animation can play first, if no later tap has
        // brought it back.
        btnNotif.setOnClickListener {
            if(time==true) {
                (activity as MainActivity?)?.onNotificationOn("Off")
                // Turning reminders off brings back the shadow labels over the time row before the
                // animations start.
                textTimeShadow.visibility=View.VISIBLE
                textShadow1.visibility=View.VISIBLE
                textNotifOff.visibility=View.VISIBLE
                btnTime.isClickable=false
                Handler(Looper.getMainLooper()).postDelayed({
                    // If the user taps twice within 200 ms, time is true again by the time this
                    // check runs, so the "on" label stays.
                    if(time==false) textNotifOn.visibility=View.GONE
                }, 200)
                textNotifOff.startAnimation(animationLeft)
                textNotifOn.startAnimation(animationRight)
                // The flag flips only after the delayed check is posted. The check reads the field
                // when it runs, not the value at posting time.
                time=false
            } else{
                (activity as MainActivity?)?.onNotificationOn("On")
                textTimeShadow.visibility=View.GONE
                textShadow1.visibility=View.GONE
                textNotifOn.visibility=View.VISIBLE
                btnTime.isClickable=true
                Handler(Looper.getMainLooper()).postDelayed({
                    if(time==true) textNotifOff.visibility=View.GONE
                }, 200)
                textNotifOff.startAnimation(animationRight)
                textNotifOn.startAnimation(animationLeft)
                time=true
            }
        }
        // Opens PIN entry through the activity so an existing PIN can be changed.
        viewPin.setOnClickListener{
            (activity as MainActivity?)?.onPasswordAddStart()
        }
        btnPassword.setOnClickListener {
            // Turning the lock on marks it on at once, then asks the activity to start PIN
            // creation. If that flow ends without a PIN, onCheckedPassword re-reads the stored
            // state.
            if(password==false) {
                password=true
                (activity as MainActivity?)?.onPasswordTrueEdit("true")
                (activity as MainActivity?)?.onPasswordAddStart()
                textPasswordOn.visibility=View.VISIBLE
                // The fingerprint label is restored from the current field, so a fingerprint
                // choice made earlier reappears with the lock.
                if(this.finger) {
                    textFingerOn.visibility = View.VISIBLE
                    textFingerOff.visibility = View.GONE
                } else{
                    textFingerOn.visibility = View.GONE
                    textFingerOff.visibility = View.VISIBLE
                }
                btnFinger.isClickable=true
                textFingerOffShadow.visibility=View.GONE
                textFingerOffShadow2.visibility=View.GONE
                textPinShadow.visibility=View.GONE
                viewPin.isClickable=true
                pinArrow.visibility=View.VISIBLE
                pinArrowSh.visibility=View.GONE
                // Hides the old "off" label after its exit animation. Unlike the other toggles,
                // this check does not re-read the password field.
                Handler(Looper.getMainLooper()).postDelayed({
                    textPasswordOff.visibility=View.GONE
                }, 200)
                textPasswordOn.startAnimation(animationLeft)
                textPasswordOff.startAnimation(animationRight)
            } else{
                password=false
                // Fingerprint is cleared together with the lock, so the screen never holds
                // fingerprint on while the PIN lock is off.
                this.finger=false
                (activity as MainActivity?)?.onPasswordTrueEdit("false")
                // Emptying the stored PIN means onResume's passwordText check also reads the lock
                // as off, even before the activity writes its own flag.
                val editor = sharedPreferences.edit()
                editor.putString("passwordKey", "")
                editor.apply()
                textPasswordOff.visibility=View.VISIBLE
                btnFinger.isClickable=false
                textFingerOffShadow.visibility=View.VISIBLE
                textFingerOffShadow2.visibility=View.VISIBLE
                (activity as MainActivity?)?.onPasswordFinger("false")
                textPinShadow.visibility=View.VISIBLE
                viewPin.isClickable=false
                pinArrow.visibility=View.GONE
                pinArrowSh.visibility=View.VISIBLE
                // All three labels leaving the screen are hidden together once their animations
                // have had 200 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    textPasswordOn.visibility = View.GONE
                    textFingerOn.visibility = View.GONE
                    textFingerOff.visibility = View.GONE
                }, 200)
                textPasswordOn.startAnimation(animationRight)
                textPasswordOff.startAnimation(animationLeft)
                textFingerOn.startAnimation(animationRight)
                textFingerOff.startAnimation(animationRight)
                // The fingerprint shadow label slides in, showing that the fingerprint row is now
                // inactive.
                textFingerOffShadow.startAnimation(animationLeft)

            }
        }
        btnFinger.setOnClickListener {
            // Toggles fingerprint. Each branch shows the incoming label at once and hides the
            // outgoing one after 200 ms, unless a later tap has reversed the choice.
            if(this.finger==false) {
                this.finger=true
                (activity as MainActivity?)?.onPasswordFinger("true")
                textFingerOn.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    // Reads the field at run time. A quick second tap that set finger back to
                    // false leaves textFingerOff visible.
                    if(this.finger) textFingerOff.visibility = View.GONE
                }, 200)
                textFingerOn.startAnimation(animationLeft)
                textFingerOff.startAnimation(animationRight)
            } else{
                this.finger=false
                (activity as MainActivity?)?.onPasswordFinger("false")
                textFingerOff.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    if(!this.finger) textFingerOn.visibility = View.GONE
                }, 200)
                textFingerOn.startAnimation(animationRight)
                textFingerOff.startAnimation(animationLeft)
            }
        }
    }

    /**
     * Repeats the state pass from onViewCreated, looking every view up again. It does not touch
     * the PIN arrows.
     */
    override fun onResume() {
        // The !! throws if the fragment has no view. onCheckedPassword checks for a view before
        // calling this method.
        val textTime: TextView =view?.findViewById<TextView>(R.id.text_time)!!
        val textShadow1: TextView =view?.findViewById<TextView>(R.id.text1_shadow)!!
        val textTimeShadow: TextView =view?.findViewById<TextView>(R.id.text_time_shadow)!!
        val tabLayout: TabLayout =requireView().findViewById(R.id.tabLayout_style)
        val textNotifOn: TextView = requireView().findViewById(R.id.text_on_notif)
        val textNotifOff: TextView = requireView().findViewById(R.id.text_off_notif)
        val btnTime: View = requireView().findViewById(R.id.btn_time)
        val textPasswordOn: TextView = requireView().findViewById(R.id.text_on_password)
        val textPasswordOff: TextView = requireView().findViewById(R.id.text_off_password)
        val textFingerOn: TextView = requireView().findViewById(R.id.text_on_finger)
        val textFingerOff: TextView = requireView().findViewById(R.id.text_off_finger)
        val textFingerOffShadow: TextView = requireView().findViewById(R.id.text_off_finger_shadow)
        val textFingerOffShadow2: TextView = requireView().findViewById(R.id.textVie3_shadow)
        val btnFinger: View = requireView().findViewById(R.id.btn_finger)
        val textPinShadow: TextView = requireView().findViewById(R.id.textVie4_shadow)
        val viewPin: View= requireView().findViewById(R.id.view_pin)

        val sharedPreferences =
            requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val style = sharedPreferences.getString("temKey", "").toString()
        val notif = sharedPreferences.getString("notifKey", "").toString()
        val passwordTrue = sharedPreferences.getString("passwordTrueKey", "").toString()
        val finger = sharedPreferences.getString("fingerKey", "").toString()
        // The stored PIN is read only to decide whether the lock counts as on.
        val passwordText = sharedPreferences.getString("passwordKey", "").toString()
        var timeH = sharedPreferences.getInt("timeHKey", 0)
        var timeM = sharedPreferences.getInt("timeMKey", 0)

        time = notif=="on"
        if(time==true) {
            textNotifOn.visibility=View.VISIBLE
            textNotifOff.visibility=View.GONE
            textShadow1.visibility=View.GONE
            textTimeShadow.visibility=View.GONE
            btnTime.isClickable=true
        } else{
            textNotifOn.visibility=View.GONE
            textNotifOff.visibility=View.VISIBLE
            textShadow1.visibility=View.VISIBLE
            textTimeShadow.visibility=View.VISIBLE
            btnTime.isClickable=false
        }

        this.finger = finger=="true"
        // Stricter than onViewCreated: the lock reads as on only when the flag is "true" and a PIN
        // is stored. For example, "true" with an empty PIN gives false.
        this.password = passwordTrue=="true"&&passwordText!=""
        if(style=="day"){
            tabLayout.getTabAt(0)?.select()
        }
        else if(style=="night"){
            tabLayout.getTabAt(2)?.select()
        }
        else{
            tabLayout.getTabAt(1)?.select()
        }
        if(timeH==0&&timeM==0){
            textTime.setText("00:00")
            textTimeShadow.setText("00:00")
        }
        else if(timeM==0){
            textTime.setText("$timeH:00")
            textTimeShadow.setText("$timeH:00")
        }
        else if(timeH==0){
            textTime.setText("00:${"%02d".format(timeM)}")
            textTimeShadow.setText("00:${"%02d".format(timeM)}")
        }
        else{
            textTime.setText("$timeH:${"%02d".format(timeM)}")
            textTimeShadow.setText("$timeH:${"%02d".format(timeM)}")
        }
        if(this.password==true) {
            textPasswordOn.visibility = View.VISIBLE
            textPasswordOff.visibility = View.GONE
            if(this.finger) {
                textFingerOn.visibility = View.VISIBLE
                textFingerOff.visibility = View.GONE
            } else{
                textFingerOn.visibility = View.GONE
                textFingerOff.visibility = View.VISIBLE
            }
            btnFinger.isClickable=true
            textFingerOffShadow.visibility=View.GONE
            textFingerOffShadow2.visibility=View.GONE
            textPinShadow.visibility=View.GONE
            viewPin.isClickable=true
        } else{
            // With no usable PIN, the fingerprint rows are deactivated and fingerprint is again
            // reported off to the activity.
            textPasswordOn.visibility = View.GONE
            textPasswordOff.visibility = View.VISIBLE
            textFingerOn.visibility = View.GONE
            textFingerOff.visibility = View.GONE
            btnFinger.isClickable=false
            textFingerOffShadow.visibility=View.VISIBLE
            textFingerOffShadow2.visibility=View.VISIBLE
            (activity as MainActivity?)?.onPasswordFinger("false")
            textPinShadow.visibility=View.VISIBLE
            viewPin.isClickable=false
        }
        // super.onResume() is called after the rows are repainted.
        super.onResume()
    }


    /**
     * The PIN screen lies over this one, so this screen does not pause while it shows; when it
     * closes without a new PIN, the rows are read again from the stored state, as on a return.
     */
    fun onCheckedPassword(check: Boolean) {
        // A true result changes nothing here. The view check keeps onResume's non-null lookups
        // from throwing when the fragment has no view.
        if (!check && view != null) onResume()
    }

    /**
     * Shows the fingerprint answer. The labels change after the tap that asked has set its own.
     */
    fun onCheckedFinger(check: Boolean) {
        // The field is set at once, so the next tap on the fingerprint row sees the new state even
        // before the posted label change runs.
        finger = check
        view?.post {
            // With the PIN lock off, both fingerprint labels stay hidden regardless of check.
            view?.findViewById<View>(R.id.text_on_finger)?.visibility = if (check && password) View.VISIBLE else View.GONE
            view?.findViewById<View>(R.id.text_off_finger)?.visibility = if (!check && password) View.VISIBLE else View.GONE
        }
    }

}
