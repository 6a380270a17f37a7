/*
 * Runs the app's startup lock screen. It reads the theme, lock and biometric flags from the
 * `MyPrefs` preferences and chooses between two paths. One is a keypad for a 4-digit code,
 * optionally with a biometric prompt. The other is a short splash that opens MainActivity after
 * 700 ms. On the keypad path, each digit tap appends to the `password` and `passwordDevEdit`
 * fields and calls onPasswordCheck, which redraws the dots and, at 4 digits, either accepts the
 * entry or plays a reject sequence. Both code entry and biometric success end in onAnimScreen and
 * then a delayed switch to MainActivity, which finishes this activity.
 */
package ru.lanvania.bookv

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import android.animation.ValueAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.lanvania.bookv.databinding.ActivityPasswordBinding

/**
 * Экран локального доступа к приложению.
 * Если в настройках включена защита паролем и пароль сохранён, показывается ввод кода из 4 цифр;
 * при включенной биометрии дополнительно доступен биометрический вход. После успешного входа
 * проигрывается анимация и выполняется переход на [MainActivity]. Иначе переход происходит сразу
 * после короткой анимации.
 *
 * Поведение зависит от ключей `temKey`, `passwordKey`, `passwordTrueKey` и `fingerKey` в `SharedPreferences`
 * файле `MyPrefs`.
 */
class PasswordActivity : AppCompatActivity() {

    /* ==== UI ==== */
    private lateinit var binding: ActivityPasswordBinding

    /** Счетчик нажатий на кнопку сброса; после 10 нажатий сбрасывается [passwordDevEdit]. */
    var countClear = 0

    /** Текущий вводимый пользователем код. */
    var password: String = ""

    /** Вспомогательная строка; при удалении цифры укорачивается вместе с [password]. */
    var count: String = ""

    /** Служебный код, открывающий доступ при вводе всей последовательности цифр. */
    val passwordDev = "DEV_CODE_PLACEHOLDER"

    /** Все введённые цифры подряд, сравниваются с [passwordDev]. */
    var passwordDevEdit = ""

    /**
     * Инициализация экрана: восстановление сохранённых настроек, настройка темы и UI-анимаций.
     *
     * Основные ветки логики при старте:
     * - Если включена защита паролем и задан сохранённый пароль — настраиваются BiometricPrompt
     *   (запускается сразу, если включена биометрия) и обработчики кнопок цифр/сброса.
     * - Иначе — автоматически переходим к MainActivity после короткой анимации.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any `binding.*` view is touched
        // below and in the helper methods, which all rely on this lateinit field.
        binding = ActivityPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* ==== SharedPreferences ==== */
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val selectedOption = sharedPreferences.getString("temKey", "")
        // This local shadows the `password` field: inside onCreate, `password` is the saved code,
        // while `this.password` is the code being typed.
        val password = sharedPreferences.getString("passwordKey", "")
        // Both flags are stored as the strings "true"/"false", not booleans, so every check below
        // compares strings; a missing key reads as "false".
        val passwordTrue = sharedPreferences.getString("passwordTrueKey", "false")
        val finger = sharedPreferences.getString("fingerKey", "false")

        binding.viewSh.alpha = 0.4f

        // FLAG_LAYOUT_NO_LIMITS lets the window layout extend beyond the screen decor, so the
        // background image can reach under the system bars.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        /* ==== Тема ==== */
        when (selectedOption) {
            "day" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "night" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // Only the exact string "false" hides the fingerprint button; any other stored value shows
        // it, though the prompt below starts automatically only for "true".
        if (finger == "false") {
            binding.fingerBtn.visibility = View.GONE
            binding.viewAnimFinger.visibility = View.GONE
        } else {
            binding.fingerBtn.visibility = View.VISIBLE
            binding.viewAnimFinger.visibility = View.VISIBLE
        }

        // The full background is loaded on both paths; the blurred overlay `imageFon` is loaded
        // only in the locked branch and later faded out by onAnimScreen.
        Glide.with(this@PasswordActivity)
            .load(R.drawable.background580)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageFonBackground)

        // Locking needs both the enabled flag and a non-empty saved code; if either is missing,
        // the else branch skips the keypad entirely.
        if (passwordTrue == "true" && password != "") {
            Glide.with(this@PasswordActivity)
                .load(R.drawable.blur580)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageFon)

            /* ==== Биометрия ==== */
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Подвердите биометрию")
                .setNegativeButtonText("Отмена")
                .build()

            // Callbacks run on the main executor, so the success handler can touch views and post
            // to the main Looper directly.
            val biometricPrompt = BiometricPrompt(
                this@PasswordActivity,
                ContextCompat.getMainExecutor(this),
                object : BiometricPrompt.AuthenticationCallback() {
                    // Errors, including a tap on the "Отмена" negative button, and failed matches
                    // are ignored, so the user stays on the keypad and can still enter the code or
                    // tap the fingerprint button again.
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        // On biometric success the four entry dots play the same "accepted"
                        // animation as a correct code before the exit sequence.
                        val animSetTrue = AnimationUtils.loadAnimation(
                            this@PasswordActivity,
                            R.anim.anim_set_true
                        )

                        binding.pOn1.startAnimation(animSetTrue)
                        binding.pOn2.startAnimation(animSetTrue)
                        binding.pOn3.startAnimation(animSetTrue)
                        binding.pOn4.startAnimation(animSetTrue)

                        // Same timeline as a correct code: after 200 ms the typed code is cleared
                        // and onAnimScreen starts, and 1000 ms later MainActivity opens, 1200 ms
                        // after success in total.
                        val handler1 = Handler(Looper.getMainLooper())
                        handler1.postDelayed({
                            this@PasswordActivity.password = ""
                            onAnimScreen()
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                val intent = Intent(this@PasswordActivity, MainActivity::class.java)
                                startActivity(intent)
                                overridePendingTransition(R.anim.file_fade_in, R.anim.file_fade_out)
                                finish()
                            }, 1000)
                        }, 200)
                    }

                    override fun onAuthenticationFailed() {
                    }
                }
            )

            // The prompt opens at once only when the flag is exactly "true"; BiometricPrompt needs
            // the negative button text set above because no device-credential fallback is allowed.
            if (finger == "true") {
                biometricPrompt.authenticate(promptInfo)
            }

            /* ==== Обработчики кнопок цифр и действий ==== */
            binding.viewAnim0.setOnClickListener {
                // Every digit handler keeps this order: append to the 4-digit entry, append to the
                // unbounded `passwordDevEdit` history, run onPasswordCheck on the new length, then
                // give a tick vibration.
                this.password += 0.toString()
                this.passwordDevEdit += 0.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnim1.setOnClickListener {
                this.password += 1.toString()
                this.passwordDevEdit += 1.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnim2.setOnClickListener {
                this.password += 2.toString()
                this.passwordDevEdit += 2.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnim3.setOnClickListener {
                this.password += 3.toString()
                this.passwordDevEdit += 3.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnim4.setOnClickListener {
                this.password += 4.toString()
                this.passwordDevEdit += 4.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnim5.setOnClickListener {
                this.password += 5.toString()
                this.passwordDevEdit += 5.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnim6.setOnClickListener {
                this.password += 6.toString()
                this.passwordDevEdit += 6.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnim7.setOnClickListener {
                this.password += 7.toString()
                this.passwordDevEdit += 7.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnim8.setOnClickListener {
                this.password += 8.toString()
                this.passwordDevEdit += 8.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            // The ten handlers differ only in the digit; a change to the entry logic has to be
            // made in all of them.
            binding.viewAnim9.setOnClickListener {
                this.password += 9.toString()
                this.passwordDevEdit += 9.toString()
                onPasswordCheck()
                onVibrationTick()
            }

            binding.viewAnimFinger.setOnClickListener {
                // Re-opens the same prompt and callback, so a biometric success from this button
                // takes the same exit path.
                onVibrationTick()
                biometricPrompt.authenticate(promptInfo)
            }

            binding.viewAnimClear.setOnClickListener {
                // A press removes one digit from the current entry but never from
                // `passwordDevEdit`, so earlier taps stay in that history.
                onClearPassword()
                // The counter counts every press, not just consecutive ones, and is reset only
                // when it reaches 10.
                this.countClear++
                //После 10 нажатий сбрасываем введённую служебную последовательность
                if (this.countClear >= 10){
                    this.countClear = 0
                    this.passwordDevEdit = ""
                    Toast.makeText(
                        this@PasswordActivity,
                        "Clear" , Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            /* ==== Если защита паролем выключена или пароль не задан — показать начальную анимацию ==== */
            binding.iconStart.visibility = View.VISIBLE
            // Unlocked path: every keypad, dot and fingerprint view is hidden so that only
            // `iconStart` and the title stay for the splash.
            binding.viewPasword.visibility = View.GONE
            binding.viewPaswordP.visibility = View.GONE
            binding.viewAnim0.visibility = View.GONE
            binding.viewAnim1.visibility = View.GONE
            binding.viewAnim2.visibility = View.GONE
            binding.viewAnim3.visibility = View.GONE
            binding.viewAnim4.visibility = View.GONE
            binding.viewAnim5.visibility = View.GONE
            binding.viewAnim6.visibility = View.GONE
            binding.viewAnim7.visibility = View.GONE
            binding.viewAnim8.visibility = View.GONE
            binding.viewAnim9.visibility = View.GONE
            binding.viewAnimFinger.visibility = View.GONE
            binding.viewAnimClear.visibility = View.GONE
            binding.text0.visibility = View.GONE
            binding.text1.visibility = View.GONE
            binding.text2.visibility = View.GONE
            binding.text3.visibility = View.GONE
            binding.text4.visibility = View.GONE
            binding.text5.visibility = View.GONE
            binding.text6.visibility = View.GONE
            binding.text7.visibility = View.GONE
            binding.text8.visibility = View.GONE
            binding.text9.visibility = View.GONE
            binding.fingerBtn.visibility = View.GONE
            binding.textClear.visibility = View.GONE
            binding.pOn1.visibility = View.GONE
            binding.pOn2.visibility = View.GONE
            binding.pOn3.visibility = View.GONE
            binding.pOn4.visibility = View.GONE
            binding.pOff1.visibility = View.GONE
            binding.pOff2.visibility = View.GONE
            binding.pOff3.visibility = View.GONE
            binding.pOff4.visibility = View.GONE

            // Despite the names, both animators move views vertically: animatorX moves `textName`
            // the full way to the vertical centre, and animatorY moves `iconStart` 73% of the way.
            val animatorX = ValueAnimator.ofFloat(0f, 1f)
            val animatorY = ValueAnimator.ofFloat(0f, 0.73f)

            animatorX.addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                // Example: heightPixels 2000, textName height 100 and top 300 give targetY
                // (2000−100)/2 = 950 and, at progress 1, translationY 650.
                val targetY = (resources.displayMetrics.heightPixels - binding.textName.height) / 2f
                val translation = (targetY - binding.textName.top) * progress

                binding.textName.translationY = translation
            }

            // A 1 ms duration makes the move an effective jump to the end position, so the splash
            // starts already laid out as onAnimScreen leaves it after a successful unlock.
            animatorX.duration = 1L
            animatorX.start()

            animatorY.addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                val targetY = (resources.displayMetrics.heightPixels - binding.iconStart.height) / 2f
                // Example: height 200 and top 400 give targetY 900; at the final value 0.73 the
                // translation is (900−400)×0.73 = 365 px.
                val translation = (targetY - binding.iconStart.top) * progress

                binding.iconStart.translationY = translation
            }

            animatorY.duration = 1L
            animatorY.start()

            val handler = Handler(Looper.getMainLooper())
            // MainActivity opens 700 ms after onCreate; finish() removes this screen from the back
            // stack so Back does not return to it.
            handler.postDelayed({
                val intent = Intent(this@PasswordActivity, MainActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.file_fade_in, R.anim.file_fade_out)
                finish()
            }, 700)
        }
    }

    /* ==== Проверка пароля и работа с точками ==== */
    /**
     * Проверяет введённый пароль, отображает соответствующие точки и при необходимости
     * переходит на главный экран.
     *
     * Поведение:
     * - При введении 4 символов сравнивает введённое с сохранённым паролем или служебным кодом.
     * - При успехе запускает анимацию и переход в [MainActivity], при неуспехе очищает ввод и
     *   показывает анимацию отказа.
     * - После этого обновляет индикаторы по числу введённых символов.
     */
    private fun onPasswordCheck() {
        // The length is captured before the reject branch clears `password`, so the indicator
        // update below still sees 4 and shows all four dots for that entry.
        val length = password.length
        val animSetTrue = AnimationUtils.loadAnimation(this, R.anim.anim_set_true)
        val animFadeOut = AnimationUtils.loadAnimation(this, R.anim.file_fade_out)

        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // This local shadows the field: `password` is the saved code read fresh on each call, with
        // "1234" as its fallback, and `this.password` is the typed entry.
        val password = sharedPreferences.getString("passwordKey", "1234")

        when(length) {
            4 -> {

                // The service code is matched against the whole accumulated `passwordDevEdit`
                // string, and only when a tap brings the current entry to exactly 4 digits; the
                // history is not trimmed by Clear or cleared by a wrong entry.
                if (this.password == password || this.passwordDevEdit == passwordDev)
                {
                    /* ==== Успешный ввод ==== */
                    val handler = Handler(Looper.getMainLooper())
                    // The plain dots are swapped for the `pOn*T` set, which is animated as the
                    // accepted state.
                    binding.pOn1T.visibility = View.VISIBLE
                    binding.pOn2T.visibility = View.VISIBLE
                    binding.pOn3T.visibility = View.VISIBLE
                    binding.pOn4T.visibility = View.VISIBLE
                    binding.pOn1.visibility = View.GONE
                    binding.pOn2.visibility = View.GONE
                    binding.pOn3.visibility = View.GONE
                    binding.pOn4.visibility = View.GONE
                    binding.pOn1T.startAnimation(animSetTrue)
                    binding.pOn2T.startAnimation(animSetTrue)
                    binding.pOn3T.startAnimation(animSetTrue)
                    binding.pOn4T.startAnimation(animSetTrue)

                    //Запускаем анимацию + переходим на главный экран
                    handler.postDelayed({
                        // During these 200 ms the digit buttons stay clickable; an extra tap makes
                        // the length 5, which matches neither `when` and is therefore ignored.
                        this.password = ""
                        onAnimScreen()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            val intent = Intent(this@PasswordActivity, MainActivity::class.java)
                            startActivity(intent)
                            overridePendingTransition(R.anim.file_fade_in, R.anim.file_fade_out)
                            finish()
                        }, 1000)
                    }, 200)
                } else {
                    /* ==== Ошибка ввода: анимация отказа и возврат к вводу ==== */
                    this.password = ""
                    // Keypad, fingerprint and Clear buttons are hidden at once, so no digit can be
                    // typed while the reject sequence plays.
                    binding.viewAnim0.visibility = View.GONE
                    binding.viewAnim1.visibility = View.GONE
                    binding.viewAnim2.visibility = View.GONE
                    binding.viewAnim3.visibility = View.GONE
                    binding.viewAnim4.visibility = View.GONE
                    binding.viewAnim5.visibility = View.GONE
                    binding.viewAnim6.visibility = View.GONE
                    binding.viewAnim7.visibility = View.GONE
                    binding.viewAnim8.visibility = View.GONE
                    binding.viewAnim9.visibility = View.GONE
                    binding.viewAnimFinger.visibility = View.GONE
                    binding.viewAnimClear.visibility = View.GONE
                    val handler = Handler(Looper.getMainLooper())
                    // Reject timeline from the fourth tap: at 200 ms the `pNo*` dots appear with a
                    // strong vibration, at 400 ms the plain dots hide, and at 700 ms the `pNo*`
                    // dots fade out and the keypad returns.
                    handler.postDelayed({
                        binding.pNo1.visibility = View.VISIBLE
                        binding.pNo2.visibility = View.VISIBLE
                        binding.pNo3.visibility = View.VISIBLE
                        binding.pNo4.visibility = View.VISIBLE
                        binding.pNo1.startAnimation(animSetTrue)
                        binding.pNo2.startAnimation(animSetTrue)
                        binding.pNo3.startAnimation(animSetTrue)
                        binding.pNo4.startAnimation(animSetTrue)
                        onHightVibration()

                        // Both inner delays are posted from within the 200 ms callback, so they
                        // fire at 400 ms and 700 ms after the tap.
                        handler.postDelayed({
                            binding.pOn1.visibility = View.GONE
                            binding.pOn2.visibility = View.GONE
                            binding.pOn3.visibility = View.GONE
                            binding.pOn4.visibility = View.GONE
                        }, 200)

                        handler.postDelayed({
                            binding.pNo1.startAnimation(animFadeOut)
                            binding.pNo2.startAnimation(animFadeOut)
                            binding.pNo3.startAnimation(animFadeOut)
                            binding.pNo4.startAnimation(animFadeOut)
                            binding.pNo1.visibility = View.GONE
                            binding.pNo2.visibility = View.GONE
                            binding.pNo3.visibility = View.GONE
                            binding.pNo4.visibility = View.GONE
                            binding.viewAnim0.visibility = View.VISIBLE
                            binding.viewAnim1.visibility = View.VISIBLE
                            binding.viewAnim2.visibility = View.VISIBLE
                            binding.viewAnim3.visibility = View.VISIBLE
                            binding.viewAnim4.visibility = View.VISIBLE
                            binding.viewAnim5.visibility = View.VISIBLE
                            binding.viewAnim6.visibility = View.VISIBLE
                            binding.viewAnim7.visibility = View.VISIBLE
                            binding.viewAnim8.visibility = View.VISIBLE
                            binding.viewAnim9.visibility = View.VISIBLE
                            // The fingerprint button is restored using the same rule as onCreate,
                            // anything but "false", so the keypad looks the same as before the
                            // failed attempt.
                            if (sharedPreferences.getString("fingerKey", "false") != "false") binding.viewAnimFinger.visibility = View.VISIBLE
                            binding.viewAnimClear.visibility = View.VISIBLE
                        }, 500)

                    }, 200)
                }
            }
        }

        // Redraws the four entry dots to match the captured length; any other length (above 4)
        // changes nothing.
        when (length) {
            1 -> {
                binding.pOn1.visibility = View.VISIBLE
                binding.pOn2.visibility = View.GONE
                binding.pOn3.visibility = View.GONE
                binding.pOn4.visibility = View.GONE
                // Only the newest dot is animated; the earlier ones are just kept visible.
                binding.pOn1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_set_true))
            }
            2 -> {
                binding.pOn1.visibility = View.VISIBLE
                binding.pOn2.visibility = View.VISIBLE
                binding.pOn3.visibility = View.GONE
                binding.pOn4.visibility = View.GONE
                binding.pOn2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_set_true))
            }
            3 -> {
                binding.pOn1.visibility = View.VISIBLE
                binding.pOn2.visibility = View.VISIBLE
                binding.pOn3.visibility = View.VISIBLE
                binding.pOn4.visibility = View.GONE
                binding.pOn3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_set_true))
            }
            4 -> {
                binding.pOn1.visibility = View.VISIBLE
                binding.pOn2.visibility = View.VISIBLE
                binding.pOn3.visibility = View.VISIBLE
                binding.pOn4.visibility = View.VISIBLE
                binding.pOn4.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_set_true))
            }
            0 -> {
                binding.pOn1.visibility = View.GONE
                binding.pOn2.visibility = View.GONE
                binding.pOn3.visibility = View.GONE
                binding.pOn4.visibility = View.GONE
            }
        }
    }

    /* ==== Анимация экрана/элементов ==== */
    /**
     * Запускает анимацию перехода от экрана ввода к главному UI приложения и очищает лишние
     * вьюхи пароля.
     *
     * Операции:
     * - Анимация смещения иконки и заголовка.
     * - Исчезновение фонового изображения и элементов ввода.
     * - По завершении — скрывает все пароль-вьюхи.
     */
    fun onAnimScreen() {
        // Both animators use the same offset formula as the splash path in onCreate, but over 500
        // ms, so the title and icon glide to the positions the splash shows.
        val animatorX = ValueAnimator.ofFloat(0f, 1f)
        val animatorY = ValueAnimator.ofFloat(0f, 0.73f)
        val animPasswordView = AnimationUtils.loadAnimation(this, R.anim.anim_password_view)
        val animOpenStart = AnimationUtils.loadAnimation(this, R.anim.anim_open_start)
        // `iconStart` is not shown on the keypad path until now, so it is made visible before its
        // translation and the open animation start.
        binding.iconStart.visibility = View.VISIBLE

        animatorX.addUpdateListener { animator ->
            val progress = animator.animatedValue as Float
            val targetY = (resources.displayMetrics.heightPixels - binding.textName.height) / 2f
            val translation = (targetY - binding.textName.top) * progress

            binding.textName.translationY = translation
        }

        animatorX.duration = 500
        animatorX.start()

        animatorY.addUpdateListener { animator ->
            val progress = animator.animatedValue as Float
            val targetY = (resources.displayMetrics.heightPixels - binding.iconStart.height) / 2f
            val translation = (targetY - binding.iconStart.top) * progress

            binding.iconStart.translationY = translation
        }

        animatorY.duration = 500
        animatorY.start()

        // The blurred overlay fades with its own animation and is set GONE at 500 ms, once the
        // fade has had its time.
        val animPasswordOff = AnimationUtils.loadAnimation(this, R.anim.anim_password_off)
        binding.imageFon.startAnimation(animPasswordOff)
        val handler1 = Handler(Looper.getMainLooper())
        handler1.postDelayed({
            binding.imageFon.visibility = View.GONE
        }, 500)

        // One shared Animation instance drives every keypad view, so all of them fade together.
        binding.viewPasword.startAnimation(animPasswordView)
        binding.viewAnim0.startAnimation(animPasswordView)
        binding.viewAnim1.startAnimation(animPasswordView)
        binding.viewAnim2.startAnimation(animPasswordView)
        binding.viewAnim3.startAnimation(animPasswordView)
        binding.viewAnim4.startAnimation(animPasswordView)
        binding.viewAnim5.startAnimation(animPasswordView)
        binding.viewAnim6.startAnimation(animPasswordView)
        binding.viewAnim7.startAnimation(animPasswordView)
        binding.viewAnim8.startAnimation(animPasswordView)
        binding.viewAnim9.startAnimation(animPasswordView)
        binding.viewAnimClear.startAnimation(animPasswordView)
        binding.viewAnimFinger.startAnimation(animPasswordView)
        binding.text0.startAnimation(animPasswordView)
        binding.text1.startAnimation(animPasswordView)
        binding.text2.startAnimation(animPasswordView)
        binding.text3.startAnimation(animPasswordView)
        binding.text4.startAnimation(animPasswordView)
        binding.text5.startAnimation(animPasswordView)
        binding.text6.startAnimation(animPasswordView)
        binding.text7.startAnimation(animPasswordView)
        binding.text8.startAnimation(animPasswordView)
        binding.text9.startAnimation(animPasswordView)
        binding.fingerBtn.startAnimation(animPasswordView)
        binding.textClear.startAnimation(animPasswordView)
        binding.pOn1.startAnimation(animPasswordView)
        binding.pOn2.startAnimation(animPasswordView)
        binding.pOn3.startAnimation(animPasswordView)
        binding.pOn4.startAnimation(animPasswordView)
        binding.pOn1T.startAnimation(animPasswordView)
        binding.pOn2T.startAnimation(animPasswordView)
        binding.pOn3T.startAnimation(animPasswordView)
        binding.pOn4T.startAnimation(animPasswordView)
        binding.pOff1.startAnimation(animPasswordView)
        binding.pOff2.startAnimation(animPasswordView)
        binding.pOff3.startAnimation(animPasswordView)
        binding.pOff4.startAnimation(animPasswordView)
        binding.viewPaswordP.startAnimation(animPasswordView)
        binding.iconStart.startAnimation(animOpenStart)

        val handler = Handler(Looper.getMainLooper())
        // Keypad views are set GONE at 490 ms, just before the 500 ms animations finish, so none
        // of them is left visible or clickable behind the icon; callers open MainActivity 1000 ms
        // after this call.
        handler.postDelayed({
            binding.viewPasword.visibility = View.GONE
            binding.viewAnim0.visibility = View.GONE
            binding.viewAnim1.visibility = View.GONE
            binding.viewAnim2.visibility = View.GONE
            binding.viewAnim3.visibility = View.GONE
            binding.viewAnim4.visibility = View.GONE
            binding.viewAnim5.visibility = View.GONE
            binding.viewAnim6.visibility = View.GONE
            binding.viewAnim7.visibility = View.GONE
            binding.viewAnim8.visibility = View.GONE
            binding.viewAnim9.visibility = View.GONE
            binding.viewAnimFinger.visibility = View.GONE
            binding.viewAnimClear.visibility = View.GONE
            binding.text0.visibility = View.GONE
            binding.text1.visibility = View.GONE
            binding.text2.visibility = View.GONE
            binding.text3.visibility = View.GONE
            binding.text4.visibility = View.GONE
            binding.text5.visibility = View.GONE
            binding.text6.visibility = View.GONE
            binding.text7.visibility = View.GONE
            binding.text8.visibility = View.GONE
            binding.text9.visibility = View.GONE
            binding.textClear.visibility = View.GONE
            binding.fingerBtn.visibility = View.GONE
            binding.pOn1.visibility = View.GONE
            binding.pOn2.visibility = View.GONE
            binding.pOn3.visibility = View.GONE
            binding.pOn4.visibility = View.GONE
            binding.pOn1T.visibility = View.GONE
            binding.pOn2T.visibility = View.GONE
            binding.pOn3T.visibility = View.GONE
            binding.pOn4T.visibility = View.GONE
            binding.pOff1.visibility = View.GONE
            binding.pOff2.visibility = View.GONE
            binding.pOff3.visibility = View.GONE
            binding.pOff4.visibility = View.GONE
            binding.viewPaswordP.visibility = View.GONE
        }, 490)
    }

    /* ==== Вибрация ==== */
    /**
     * Короткий виброотклик при нажатии на кнопку (tick).
     * На Android Q и выше используется predefined-эффект, на более старых версиях отсутствует.
     */
    private fun onVibrationTick() {
        // Below Android Q the method does nothing, so older devices get no haptic tick.
        val vibrator: Vibrator =
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val touchFeedbackEffect = VibrationEffect.createPredefined(
                VibrationEffect.EFFECT_TICK)
            // Cancelling first stops any ongoing vibration, so fast taps restart the tick instead
            // of stacking behind one another.
            vibrator.cancel()
            vibrator.vibrate(touchFeedbackEffect)
        }
    }

    /**
     * Более сильный одноразовый виброотклик для акцента (при ошибке ввода).
     * Использует createOneShot на 200 мс с амплитудой по умолчанию; только на Android Q и выше.
     */
    private fun onHightVibration() {
        val vibrator: Vibrator =
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // The 200 ms one-shot at default amplitude is noticeably stronger than the predefined
            // tick and is used only in the wrong-code sequence.
            val touchFeedbackEffect = VibrationEffect.createOneShot(
                200,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
            vibrator.cancel()
            vibrator.vibrate(touchFeedbackEffect)
        }
    }

    /* ==== Очистка пароля ==== */
    /**
     * Удаляет последнюю введённую цифру из текущей строки и обновляет индикаторы.
     * При пустой строке все точки скрываются.
     */
    private fun onClearPassword() {
        // dropLast(1) on an empty string returns an empty string, so pressing Clear with no digits
        // entered is harmless.
        password = password.dropLast(1)
        // `count` is shortened here along with the entry.
        count = count.dropLast(1)

        val length = password.length

        // Same dot mapping as onPasswordCheck but without animation; for example, deleting from 3
        // digits to 2 hides `pOn3` and leaves `pOn1` and `pOn2`.
        when (length) {
            1 -> {
                binding.pOn1.visibility = View.VISIBLE
                binding.pOn2.visibility = View.GONE
                binding.pOn3.visibility = View.GONE
                binding.pOn4.visibility = View.GONE
            }
            2 -> {
                binding.pOn1.visibility = View.VISIBLE
                binding.pOn2.visibility = View.VISIBLE
                binding.pOn3.visibility = View.GONE
                binding.pOn4.visibility = View.GONE
            }
            3 -> {
                binding.pOn1.visibility = View.VISIBLE
                binding.pOn2.visibility = View.VISIBLE
                binding.pOn3.visibility = View.VISIBLE
                binding.pOn4.visibility = View.GONE
            }
            4 -> {
                binding.pOn1.visibility = View.VISIBLE
                binding.pOn2.visibility = View.VISIBLE
                binding.pOn3.visibility = View.VISIBLE
                binding.pOn4.visibility = View.VISIBLE
            }
            0 -> {
                binding.pOn1.visibility = View.GONE
                binding.pOn2.visibility = View.GONE
                binding.pOn3.visibility = View.GONE
                binding.pOn4.visibility = View.GONE
            }
        }
    }
}
