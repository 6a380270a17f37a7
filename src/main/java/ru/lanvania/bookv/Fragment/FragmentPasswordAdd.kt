/*
 * Runs a four-digit PIN setup screen. Each digit key goes to onPassword, which fills the first
 * code and then a confirmation code, redrawing four indicator dots after each tap. Once the
 * confirmation has four digits, onPasswordCheck either saves the code to the "MyPrefs" shared
 * preferences and plays a success sequence that notifies MainActivity and closes the screen, or
 * plays an error sequence that clears only the confirmation. The fields password, password2 and
 * new are the state every handler shares. All work runs on the main looper, and
 * Handler.postDelayed chains the timed animation steps.
 */
package ru.lanvania.bookv.Fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.R

class FragmentPasswordAdd : Fragment() {

    /**
     * Digits of the first entry. It grows to four characters and is never shortened after that,
     * because onClearProvider switches to password2 at length four.
     */
    var password = ""
    /**
     * Digits of the confirmation entry. onPasswordFalse resets it to empty, so a mismatch asks
     * only for the confirmation again.
     */
    var password2 = ""
    /**
     * Set to true when the first entry reaches four digits. No shown code sets it back, and
     * onNewPassword does nothing while it is false.
     */
    var new = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_password_add, container, false)
    }

    @SuppressLint("CommitPrefEdits")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All twelve keys are looked up once here. The listeners capture these references, so
        // later visibility changes in onPasswordFalse affect the same views that receive taps.
        val viewAnim0 = view.findViewById<CardView>(R.id.view_anim_0)
        val viewAnim1 = view.findViewById<CardView>(R.id.view_anim_1)
        val viewAnim2 = view.findViewById<CardView>(R.id.view_anim_2)
        val viewAnim3 = view.findViewById<CardView>(R.id.view_anim_3)
        val viewAnim4 = view.findViewById<CardView>(R.id.view_anim_4)
        val viewAnim5 = view.findViewById<CardView>(R.id.view_anim_5)
        val viewAnim6 = view.findViewById<CardView>(R.id.view_anim_6)
        val viewAnim7 = view.findViewById<CardView>(R.id.view_anim_7)
        val viewAnim8 = view.findViewById<CardView>(R.id.view_anim_8)
        val viewAnim9 = view.findViewById<CardView>(R.id.view_anim_9)
        val viewAnimCanel = view.findViewById<CardView>(R.id.view_anim_canel)
        val viewAnimClear = view.findViewById<CardView>(R.id.view_anim_clear)

        // Every digit key has the same shape: it appends one character through onPassword, which
        // may trigger a check, and then gives a short tick.
        viewAnim0.setOnClickListener {
            onPassword("0")
            onVibrationTick()
        }
        viewAnim1.setOnClickListener {
            onPassword("1")
            onVibrationTick()
        }
        viewAnim2.setOnClickListener {
            onPassword("2")
            onVibrationTick()
        }
        viewAnim3.setOnClickListener {
            onPassword("3")
            onVibrationTick()
        }
        viewAnim4.setOnClickListener {
            onPassword("4")
            onVibrationTick()
        }
        viewAnim5.setOnClickListener {
            onPassword("5")
            onVibrationTick()
        }
        viewAnim6.setOnClickListener {
            onPassword("6")
            onVibrationTick()
        }
        viewAnim7.setOnClickListener {
            onPassword("7")
            onVibrationTick()
        }
        viewAnim8.setOnClickListener {
            onPassword("8")
            onVibrationTick()
        }
        viewAnim9.setOnClickListener {
            onPassword("9")
            onVibrationTick()
        }
        // Cancel tells the activity that adding the password was left and reports false to
        // onProviderCheckedPassword. The screen is closed 300 ms later, unless a second tap has
        // already closed it.
        viewAnimCanel.setOnClickListener {
            (activity as MainActivity?)?.onPasswordAddOut()
            (activity as MainActivity).onProviderCheckedPassword(false)
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.onBackPressed()
            }, 300)
            onVibrationTick()

        }
        // Clear gives the tick before removing a digit, so there is feedback even when there is
        // nothing left to remove.
        viewAnimClear.setOnClickListener {
            onVibrationTick()
            onClearProvider()
        }
    }

    /**
     * Swaps the prompt from text_name to text_name2 when the first entry is complete. text_name2
     * is made visible before it animates in, and text_name is hidden only after its fade-out has
     * had 300 ms.
     */
    private fun onNewPassword(){
        val textName = view?.findViewById<TextView>(R.id.text_name)!!
        val textName2 = view?.findViewById<TextView>(R.id.text_name2)!!

        val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_text_on)
        val animOff = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_text_off)
        if (new){
            textName2.visibility = View.VISIBLE
            textName.startAnimation(animOff)
            textName2.startAnimation(animOn)
            // The delayed runnable captures textName directly, so it still hides that view even if
            // the fragment's view lookup would now fail.
            Handler(Looper.getMainLooper()).postDelayed({
                textName.visibility = View.GONE
            }, 300)
        }
    }
    // The first four digits form the password, the next four its confirmation
    private fun onPassword(n :String){
        if (password.length == 4){
            password2 += n
            onAnimP2()
        }
        else{
            password += n
            onAnimP()
        }
        onPasswordCheck()
    }
    /**
     * Compares the two codes only when the confirmation is exactly four digits long. At lengths 0
     * to 3 this does nothing, so partial input is never judged.
     */
    private fun onPasswordCheck(){
        val sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        if (password2.length == 4){
            if (password == password2){
                val editor = sharedPreferences.edit()
                editor.putString("passwordKey", password2)
                // apply() updates the in-memory preferences right away and writes to disk in the
                // background, so a later read in the same process already sees "passwordKey".
                editor.apply()
                onPasswordTrue()
            }else{
                onPasswordFalse()
            }
        }
    }
    /**
     * Success sequence. All four p_on dots animate, the prompt changes from text_name2 to
     * text_name3, and then the activity is notified and the screen is closed.
     */
    private fun onPasswordTrue(){
        val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
        val textName3 = view?.findViewById<TextView>(R.id.text_name3)!!
        val textName2 = view?.findViewById<TextView>(R.id.text_name2)!!
        val viewAnimCanel = view?.findViewById<CardView>(R.id.view_anim_canel)!!

        val animOn2 = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_text_on)
        val animOff = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_text_off)

        val p1o = view?.findViewById<View>(R.id.p_on_1)!!
        val p2o = view?.findViewById<View>(R.id.p_on_2)!!
        val p3o = view?.findViewById<View>(R.id.p_on_3)!!
        val p4o = view?.findViewById<View>(R.id.p_on_4)!!

        // One Animation instance is shared by the four dots, so they play in step.
        p1o.startAnimation(animOn)
        p2o.startAnimation(animOn)
        p3o.startAnimation(animOn)
        p4o.startAnimation(animOn)

        textName3.visibility = View.VISIBLE
        // The password is saved, so Cancel goes for the rest of the close sequence.
        viewAnimCanel.visibility = View.GONE

        textName2.startAnimation(animOff)
        textName3.startAnimation(animOn2)
        // 300 ms gives text_name2 time to fade out before it is removed from the layout.
        Handler(Looper.getMainLooper()).postDelayed({
            textName2.visibility = View.GONE
        }, 300)
        // Timeline: at 500 ms MainActivity.onPasswordAddOut runs, and at 800 ms the back press
        // closes the fragment. If the fragment is already detached, activity is null and the back
        // press is skipped.
        Handler(Looper.getMainLooper()).postDelayed({
            (activity as MainActivity?)?.onPasswordAddOut()
            Handler(Looper.getMainLooper()).postDelayed({
                activity?.onBackPressed()
            }, 300)
        }, 500)
    }
    /**
     * Error sequence for a wrong confirmation. The keypad and Clear are hidden so no digits can be
     * entered while the red p_no dots flash. Cancel stays visible.
     */
    private fun onPasswordFalse(){
        val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
        val animOff = AnimationUtils.loadAnimation(requireContext(), R.anim.file_fade_out)
        val viewAnim0 = view?.findViewById<CardView>(R.id.view_anim_0)!!

        val viewAnim1 = view?.findViewById<CardView>(R.id.view_anim_1)!!
        val viewAnim2 = view?.findViewById<CardView>(R.id.view_anim_2)!!
        val viewAnim3 = view?.findViewById<CardView>(R.id.view_anim_3)!!
        val viewAnim4 = view?.findViewById<CardView>(R.id.view_anim_4)!!
        val viewAnim5 = view?.findViewById<CardView>(R.id.view_anim_5)!!
        val viewAnim6 = view?.findViewById<CardView>(R.id.view_anim_6)!!
        val viewAnim7 = view?.findViewById<CardView>(R.id.view_anim_7)!!
        val viewAnim8 = view?.findViewById<CardView>(R.id.view_anim_8)!!
        val viewAnim9 = view?.findViewById<CardView>(R.id.view_anim_9)!!
        val viewAnimClear = view?.findViewById<CardView>(R.id.view_anim_clear)!!

        val p1 = view?.findViewById<View>(R.id.p_no_1)!!
        val p2 = view?.findViewById<View>(R.id.p_no_2)!!
        val p3 = view?.findViewById<View>(R.id.p_no_3)!!
        val p4 = view?.findViewById<View>(R.id.p_no_4)!!

        val p1o = view?.findViewById<View>(R.id.p_on_1)!!
        val p2o = view?.findViewById<View>(R.id.p_on_2)!!
        val p3o = view?.findViewById<View>(R.id.p_on_3)!!
        val p4o = view?.findViewById<View>(R.id.p_on_4)!!
        // Only the confirmation is reset. Example: the first entry is "1234" and the confirmation
        // is "1243". Afterwards password is still "1234" and password2 is "", so the next four
        // taps count as a new confirmation.
        password2 = ""

        // Hiding the keys also stops their click listeners from firing until they become visible
        // again.
        viewAnim0.visibility = View.GONE
        viewAnim1.visibility = View.GONE
        viewAnim2.visibility = View.GONE
        viewAnim3.visibility = View.GONE
        viewAnim4.visibility = View.GONE
        viewAnim5.visibility = View.GONE
        viewAnim6.visibility = View.GONE
        viewAnim7.visibility = View.GONE
        viewAnim8.visibility = View.GONE
        viewAnim9.visibility = View.GONE
        viewAnimClear.visibility = View.GONE

        // Timeline from the mismatch: p_no dots appear with a long vibration at 200 ms, the p_on
        // dots are hidden at 400 ms, and at 700 ms the p_no dots are faded and hidden and the
        // keypad comes back.
        Handler(Looper.getMainLooper()).postDelayed({
            p1.visibility = View.VISIBLE
            p2.visibility = View.VISIBLE
            p3.visibility = View.VISIBLE
            p4.visibility = View.VISIBLE
            p1.startAnimation(animOn)
            p2.startAnimation(animOn)
            p3.startAnimation(animOn)
            p4.startAnimation(animOn)
            onHightVibration()
            // By this point the fourth p_on dot from onAnimP2 has already been hidden by its own
            // 200 ms timer. This step makes sure all four are gone before input resumes.
            Handler(Looper.getMainLooper()).postDelayed({
                p1o.visibility = View.GONE
                p2o.visibility = View.GONE
                p3o.visibility = View.GONE
                p4o.visibility = View.GONE
            }, 200)

            Handler(Looper.getMainLooper()).postDelayed({
                p1.startAnimation(animOff)
                p2.startAnimation(animOff)
                p3.startAnimation(animOff)
                p4.startAnimation(animOff)

                p1.visibility = View.GONE
                p2.visibility = View.GONE
                p3.visibility = View.GONE
                p4.visibility = View.GONE

                viewAnim0.visibility = View.VISIBLE
                viewAnim1.visibility = View.VISIBLE
                viewAnim2.visibility = View.VISIBLE
                viewAnim3.visibility = View.VISIBLE
                viewAnim4.visibility = View.VISIBLE
                viewAnim5.visibility = View.VISIBLE
                viewAnim6.visibility = View.VISIBLE
                viewAnim7.visibility = View.VISIBLE
                viewAnim8.visibility = View.VISIBLE
                viewAnim9.visibility = View.VISIBLE
                viewAnimClear.visibility = View.VISIBLE
            }, 500)
        }, 200)
    }
    /**
     * Redraws the p_on dots for the first entry's length and animates only the newest dot. A
     * length of 0 hides them all. Lengths above four match no branch and change nothing.
     */
    private fun onAnimP(){
        val p1 = view?.findViewById<View>(R.id.p_on_1)!!
        val p2 = view?.findViewById<View>(R.id.p_on_2)!!
        val p3 = view?.findViewById<View>(R.id.p_on_3)!!
        val p4 = view?.findViewById<View>(R.id.p_on_4)!!
        // Reads the length after onPassword has appended the digit, so one tap gives 1 and shows
        // p_on_1.
        val dotsKoff = password.length

        when(dotsKoff){
            0 -> {
                p1.visibility = View.GONE
                p2.visibility = View.GONE
                p3.visibility = View.GONE
                p4.visibility = View.GONE
            }
            1 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.GONE
                p3.visibility = View.GONE
                p4.visibility = View.GONE

                val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
                p1.startAnimation(animOn)
            }
            2 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.GONE
                p4.visibility = View.GONE

                val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
                p2.startAnimation(animOn)

            }
            3 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.VISIBLE
                p4.visibility = View.GONE

                val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
                p3.startAnimation(animOn)
            }
            // The fourth digit completes the first entry. All dots show briefly and are hidden
            // after 200 ms so the confirmation starts with empty dots.
            4 ->{
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.VISIBLE
                p4.visibility = View.VISIBLE

                val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
                p4.startAnimation(animOn)

                // This runnable captures the dot views, so it hides them even if more taps arrive
                // within the 200 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    p1.visibility = View.GONE
                    p2.visibility = View.GONE
                    p3.visibility = View.GONE
                    p4.visibility = View.GONE
                }, 200)
                // new must be set before onNewPassword is called, because that method returns
                // without doing anything while it is false.
                new = true
                onNewPassword()
            }
        }

    }
    /**
     * Does the same as onAnimP but for password2. At four digits it only clears the dots; the
     * prompt and the result are handled by onPasswordCheck, which onPassword calls next.
     */
    private fun onAnimP2(){
        val p1 = view?.findViewById<View>(R.id.p_on_1)!!
        val p2 = view?.findViewById<View>(R.id.p_on_2)!!
        val p3 = view?.findViewById<View>(R.id.p_on_3)!!
        val p4 = view?.findViewById<View>(R.id.p_on_4)!!
        val dotsKoff = password2.length

        when(dotsKoff){
            0 -> {
                p1.visibility = View.GONE
                p2.visibility = View.GONE
                p3.visibility = View.GONE
                p4.visibility = View.GONE
            }
            1 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.GONE
                p3.visibility = View.GONE
                p4.visibility = View.GONE

                val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
                p1.startAnimation(animOn)
            }
            2 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.GONE
                p4.visibility = View.GONE

                val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
                p2.startAnimation(animOn)

            }
            3 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.VISIBLE
                p4.visibility = View.GONE

                val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
                p3.startAnimation(animOn)
            }
            4 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.VISIBLE
                p4.visibility = View.VISIBLE

                val animOn = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_set_true)
                p4.startAnimation(animOn)

                // On a match this hide overlaps the success animation on the same dots. On a
                // mismatch, onPasswordFalse hides the dots again at 400 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    p1.visibility = View.GONE
                    p2.visibility = View.GONE
                    p3.visibility = View.GONE
                    p4.visibility = View.GONE
                }, 200)

            }
        }


    }
    /**
     * Removes the last digit from whichever entry is active. dropLast(1) on an empty string
     * returns an empty string, so repeated taps are harmless.
     */
    private fun onClearProvider(){
        // A complete first entry means the confirmation is the active entry. Example: password
        // "1234" and password2 "" stay as they are, and onAnimClear(0) only hides the dots.
        if (password.length == 4){
            password2 = password2.dropLast(1)
            onAnimClear(password2.length)
        }
        else{
            password = password.dropLast(1)
            onAnimClear(password.length)
        }
    }
    /**
     * Sets the dots to match a given count with no animation, because a removed digit needs no
     * highlight. It takes the count as a parameter, so it does not depend on which entry was
     * shortened.
     */
    private fun onAnimClear(dotsKoff :Int){
        val p1 = view?.findViewById<View>(R.id.p_on_1)!!
        val p2 = view?.findViewById<View>(R.id.p_on_2)!!
        val p3 = view?.findViewById<View>(R.id.p_on_3)!!
        val p4 = view?.findViewById<View>(R.id.p_on_4)!!
        when(dotsKoff){
            0 -> {
                p1.visibility = View.GONE
                p2.visibility = View.GONE
                p3.visibility = View.GONE
                p4.visibility = View.GONE
            }
            1 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.GONE
                p3.visibility = View.GONE
                p4.visibility = View.GONE

            }
            2 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.GONE
                p4.visibility = View.GONE

            }
            3 -> {
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.VISIBLE
                p4.visibility = View.GONE
            }
            4 ->{
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE
                p3.visibility = View.VISIBLE
                p4.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Short haptic tick for key presses. It works only on API 29 (Q) and above; on older versions
     * it returns without vibrating.
     */
    private fun onVibrationTick() {
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val vibe = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
            // cancel() stops any vibration that is still running, so fast taps do not queue up and
            // each tick starts at once.
            vibrator.cancel()
            vibrator.vibrate(vibe)
        }
    }
    /**
     * Error vibration used by onPasswordFalse. Like the tick, it only runs on API 29 and above.
     */
    private fun onHightVibration(){
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // A single 200 ms pulse at the device's default strength, which is longer than the
            // predefined key tick.
            val vibe = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.cancel()
            vibrator.vibrate(vibe)
        }
    }
}
