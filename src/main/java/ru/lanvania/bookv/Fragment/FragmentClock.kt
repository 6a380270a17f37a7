/*
 * A countdown timer screen. The user picks hours and minutes on two pickers, and the chosen span
 * is stored in timeInMillis, which the label shows as hours and minutes. onViewCreated binds the
 * views, sets up the pickers and background, wires the buttons, then derives the starting time.
 * Start, Stop, Resume and Reset drive a CountDownTimer and swap which button cards are visible
 * with short fade-and-slide animations. timeInMillis is the shared state: picker changes write it,
 * each tick overwrites it with the remaining time so Resume continues from there, and Reset zeroes
 * it.
 */
package ru.lanvania.bookv.Fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.Locale

import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.R

class FragmentClock : Fragment() {

    /**
     * Null whenever no countdown is running; startTimer cancels any existing timer before creating
     * a new one, so at most one ticks at a time.
     */
    private var timer: CountDownTimer? = null

    /**
     * Duration in milliseconds that the next Start or Resume counts down from.
     */
    private var timeInMillis : Long = 0

    private lateinit var numberPickerHour: NumberPicker
    private lateinit var numberPickerMinute: NumberPicker
    private lateinit var imageFon: ImageView
    private lateinit var viewClock1: View
    private lateinit var viewClock2: View
    private lateinit var textTimer: TextView
    private lateinit var buttonStart: View
    private lateinit var buttonStop: View
    private lateinit var buttonReset: View
    private lateinit var buttonResume: View
    private lateinit var cardStart: CardView
    private lateinit var cardStop: CardView
    private lateinit var cardResume: CardView
    private lateinit var cardReset: CardView


    private companion object {
        const val ANIMATION_DURATION = 400L // Duration of the animation in milliseconds
        /**
         * Vertical offset that the button cards slide by during their 200 ms transitions.
         */
        const val DP_24 = 24f
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_clock, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because every later step reads the lateinit view fields it assigns.
        setupViews(view)

        setupNumberPickers()

        loadBackgroundImage()

        setupButtons()

        // Runs after setupNumberPickers has set the minute picker to 30, so a fresh screen starts
        // at 1,800,000 ms and shows "00:30".
        initTimeInMillis()

        updateRemainingTime()
    }


    /**
     * The countdown ends with the view it writes to; a new view starts from the pickers again.
     */
    override fun onDestroyView() {
        stopTimer()
        super.onDestroyView()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews(view: View) {
        numberPickerHour = view.findViewById(R.id.number_picker_hour)
        numberPickerMinute = view.findViewById(R.id.number_picker_minute)
        imageFon = view.findViewById(R.id.image_fon)
        viewClock1 = view.findViewById(R.id.view_clock_1)
        viewClock2 = view.findViewById(R.id.view_clock_2)
        textTimer = view.findViewById(R.id.text_timer)
        buttonStart = view.findViewById(R.id.btn_start)
        buttonStop = view.findViewById(R.id.btn_stop)
        buttonReset = view.findViewById(R.id.btn_finish)
        buttonResume = view.findViewById(R.id.btn_resume)
        cardStart = view.findViewById(R.id.materialCardView5)
        cardStop = view.findViewById(R.id.materialCardView6)
        cardResume = view.findViewById(R.id.materialCardView7)
        cardReset = view.findViewById(R.id.materialCardView8)
        viewClock1.alpha = 0.8f
        viewClock2.alpha = 0.8f
    }


    private fun setupNumberPickers() {

        numberPickerHour.minValue = 0
        numberPickerHour.maxValue = 23

        numberPickerMinute.minValue = 0
        numberPickerMinute.maxValue = 59
        // Setting a value from code, as here and in resetTimer, does not notify the change
        // listeners below, so timeInMillis has to be derived separately.
        numberPickerMinute.value = 30

        numberPickerHour.setOnValueChangedListener { picker, oldVal, newVal ->
            onTimeUpdate()
        }
        numberPickerMinute.setOnValueChangedListener { picker, oldVal, newVal ->
            onTimeUpdate()
        }
    }


    private fun loadBackgroundImage() {

        // Loads the bundled drawable unscaled and keeps both source and result in Glide's disk
        // cache.
        Glide.with(this)
            .load(R.drawable.image_1_test)
            .dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageFon)
    }


    private fun setupButtons() {

        buttonStart.setOnClickListener{
            // Counts down from whatever the pickers last set, hides the navigation bar, fades the
            // pickers out and swaps the Start card for Stop.
            startTimer()
            (activity as MainActivity?)?.onCloseNavigationBar()
            onOutViewNumber()
            onButtonOutStart()
        }

        buttonResume.setOnClickListener{
            // timeInMillis still holds the last tick's remaining time, so the countdown continues
            // rather than restarting from the picker values.
            startTimer()
            onButtonOutResume()
        }

        buttonStop.setOnClickListener {
            // Cancels ticking but leaves timeInMillis as it was, which is what Resume relies on.
            pauseTimer()
            onButtonOutStop()
        }

        buttonReset.setOnClickListener {
            (activity as MainActivity?)?.onOpenNavigationBar()
            // Zeroes the pickers and time before the pickers fade back in, so they reappear
            // showing 0 and 0.
            resetTimer()
            onInViewNumber()
            onButtonOutReset()
        }
    }


    private fun onOutViewNumber() {

        val numberView = requireView().findViewById<View>(R.id.view_clock_1)
        val numberHourPicker = requireView().findViewById<NumberPicker>(R.id.number_picker_hour)
        val numberMinutePicker = requireView().findViewById<NumberPicker>(R.id.number_picker_minute)
        val textToo = requireView().findViewById<TextView>(R.id.textView14)

        // Animate the disappearance of the number view and NumberPickers
        numberView.animate().alpha(0f).setDuration(ANIMATION_DURATION)
        numberHourPicker.animate().alpha(0f).setDuration(ANIMATION_DURATION)
        numberMinutePicker.animate().alpha(0f).setDuration(ANIMATION_DURATION)
        textToo.animate().alpha(0f).setDuration(ANIMATION_DURATION)

        // Delay the setVisibility(View.GONE) until after the animation finishes
        val handler = Handler()
        // GONE is applied only after the 400 ms fade ends; hiding at once would cut the fade off
        // and shift the layout mid-animation.
        handler.postDelayed({
            numberView.visibility = View.GONE
            numberHourPicker.visibility = View.GONE
            numberMinutePicker.visibility = View.GONE
            textToo.visibility = View.GONE
        }, ANIMATION_DURATION)
    }


    private fun onInViewNumber() {
        val numberView = requireView().findViewById<View>(R.id.view_clock_1)
        val numberHourPicker = requireView().findViewById<NumberPicker>(R.id.number_picker_hour)
        val numberMinutePicker = requireView().findViewById<NumberPicker>(R.id.number_picker_minute)
        val textToo = requireView().findViewById<TextView>(R.id.textView14)

        // Show the number view and NumberPickers
        numberView.visibility = View.VISIBLE
        numberHourPicker.visibility = View.VISIBLE
        numberMinutePicker.visibility = View.VISIBLE
        textToo.visibility = View.VISIBLE

        // Animate the appearance of the number view and NumberPickers
        numberView.animate().alpha(1f).setDuration(ANIMATION_DURATION)
        numberHourPicker.animate().alpha(1f).setDuration(ANIMATION_DURATION)
        numberMinutePicker.animate().alpha(1f).setDuration(ANIMATION_DURATION)
        textToo.animate().alpha(1f).setDuration(ANIMATION_DURATION)
    }


    private fun onButtonOutStart() {

        // Each outgoing card fades while sliding down and is set GONE only in its end action, so
        // it stays laid out until the animation finishes.
        cardStart.animate().alpha(0f).translationY(DP_24).setDuration(200)
            .withEndAction {
                cardStart.visibility = View.GONE
            }

        cardStop.visibility = View.VISIBLE
        // Each incoming card is placed at the offset and fully transparent first, so its animation
        // always starts from the same position whatever its prior state.
        cardStop.translationY = DP_24
        cardStop.alpha = 0f

        cardStop.animate().translationY(0f).alpha(1f).setDuration(200)
    }


    private fun onButtonOutStop() {

        cardStop.animate().translationY(DP_24).alpha(0f).setDuration(200)
            .withEndAction {
                cardStop.visibility = View.GONE
            }

        // Pausing offers two choices, so Resume and Reset enter together.
        cardResume.visibility = View.VISIBLE
        cardResume.translationY = DP_24
        cardResume.alpha = 0f

        cardResume.animate().translationY(0f).alpha(1f).setDuration(200)

        cardReset.visibility = View.VISIBLE
        cardReset.translationY = DP_24
        cardReset.alpha = 0f

        cardReset.animate().translationY(0f).alpha(1f).setDuration(200)
    }


    private fun onButtonOutReset() {

        cardReset.animate().translationY(DP_24).alpha(0f).setDuration(200)
            .withEndAction {
                cardReset.visibility = View.GONE
            }

        cardResume.animate().translationY(DP_24).alpha(0f).setDuration(200)
            .withEndAction {
                cardResume.visibility = View.GONE
            }

        // Reset returns to the initial layout with only the Start card visible.
        cardStart.visibility = View.VISIBLE
        cardStart.translationY = DP_24
        cardStart.alpha = 0f

        cardStart.animate().translationY(0f).alpha(1f).setDuration(200)
    }


    private fun onButtonOutResume() {

        cardResume.animate().translationY(DP_24).alpha(0f).setDuration(200)
            .withEndAction {
                cardResume.visibility = View.GONE
            }

        cardReset.animate().translationY(DP_24).alpha(0f).setDuration(200)
            .withEndAction {
                cardReset.visibility = View.GONE
            }

        // Resuming goes back to the running layout, in which Stop is the only card.
        cardStop.visibility = View.VISIBLE
        cardStop.translationY = DP_24
        cardStop.alpha = 0f

        cardStop.animate().translationY(0f).alpha(1f).setDuration(200)
    }


    private fun initTimeInMillis(){

        timeInMillis =
            (numberPickerHour.value * 60L + numberPickerMinute.value) * 60L * 1000L
    }


    private fun onTimeUpdate() {

        if (!::numberPickerHour.isInitialized) {
            // The numberPickerHour is not initialized yet, so return to avoid an error.
            return
        }

        val newTimeInMillis =
            (numberPickerHour.value * 60L + numberPickerMinute.value) * 60L * 1000L
        // Skips the write when the total is unchanged; when it changes, both the stored time and
        // the label move together.
        if (newTimeInMillis != timeInMillis) {
            timeInMillis = newTimeInMillis
            textTimer.text = getTimeFormatted(timeInMillis)
        }
    }


    private fun startTimer() {

        // Отменяем предыдущий таймер, если он существует
        timer?.cancel()

        // Ticks every 1000 ms, and each tick stores the remaining milliseconds back into
        // timeInMillis.
        timer = object : CountDownTimer(timeInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Keep the remaining time so a resume continues from here
                timeInMillis = millisUntilFinished
                // Обновляем текстовое поле таймера здесь
                textTimer.text = getTimeFormatted(millisUntilFinished)
            }

            override fun onFinish() {
                // Only clears the timer reference; the cards and label are left as they were at
                // the last tick.
                stopTimer()
            }
        }.start()
    }


    private fun stopTimer() {

        // Cancel the running countdown
        timer?.cancel()

        // Drop the reference to the finished timer
        timer = null

    }


    private fun resetTimer() {

        stopTimer()

        numberPickerHour.value = 0
        numberPickerMinute.value = 0

        // The picker writes above do not fire onTimeUpdate, so the time is recomputed here as (0 ×
        // 60 + 0) × 60 × 1000 = 0 and the label then shows "00:00".
        initTimeInMillis()

        updateRemainingTime()
    }


    private fun pauseTimer() {
        // Unlike resetTimer, this keeps timeInMillis, so a paused countdown can continue.
        timer?.cancel()
        timer = null
    }


    private fun updateRemainingTime() {
        textTimer.text = getTimeFormatted(timeInMillis)
    }


    private fun getTimeFormatted(timeInMillis: Long): String {
        // The label shows hours and minutes, not minutes and seconds. Example: 5,400,000 ms gives
        // 5400 s, and (5400 + 30) / 60 = 90 minutes, which is shown as "01:30".
        val totalSeconds = timeInMillis / 1000

        // Rounds to the nearest minute. For example, 89,000 ms gives 89 s, and (89 + 30) / 60 = 1,
        // so it shows "00:01". Anything under 30 s shows "00:00".
        val minutesTotal = (totalSeconds + 30) / 60 // Round to nearest minute

        // 3,599,000 ms gives 3599 s, and (3599 + 30) / 60 = 60 minutes, so rounding carries into
        // the hour and the label shows "01:00".
        val hours = minutesTotal / 60
        val minutes = minutesTotal % 60

        // Formats with the device's default locale.
        return String.format(Locale.getDefault(), "%02d:%02d", hours.toInt(), minutes)
    }


}
