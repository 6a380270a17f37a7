/*
 * Edits one character record made of a picture plus name, description and role texts, each kept as
 * a file in the app's private "images" directory under a key: the "key_update" extra when present,
 * otherwise the "Key" extra. When opened with "key_update", onCreate sets the updatePerson field
 * first and then onDownloadImage reads any existing files into the views. The done button writes
 * the files and finishes. The picture can be replaced from the gallery through onActivityResult,
 * or from a camera fragment shown in holder_camera that hands its image back through
 * onImageCapturePerson.
 */
package ru.lanvania.bookv

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.GestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import ru.lanvania.bookv.BottomSheet.BottomSheetPerson
import ru.lanvania.bookv.Fragment.FragmentCameraPerson
import ru.lanvania.bookv.Preferences.SharedPreference
import ru.lanvania.bookv.databinding.ActivityPersonBinding

class PersonActivity : AppCompatActivity(), FragmentCameraPerson.CameraFragmentListenerPerson {

    private lateinit var binding: ActivityPersonBinding
    private var sharedPreference: SharedPreference? = null

    var CAMERA_REQUEST_CODE = 0
        private set
    /**
     * Request code for the gallery pick started in onGalleryAdd and matched in onActivityResult.
     */
    private val REQUEST_IMAGE = 1

    private var gestureDetector: GestureDetector? = null
    private var isZoomed = false // Переменная для отслеживания состояния зума
    /**
     * Holds the "key_update" value when editing and stays empty otherwise; onDownloadImage builds
     * the picture path from it, so it must be set before that call.
     */
    var updatePerson = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This local shadows the field, and the done-button lambda below tests this nullable
        // local, not the field.
        val updatePerson = intent.getStringExtra("key_update")

        // Lays content out under a transparent status bar; onCloseCamera reapplies the same flags
        // after the camera screen closes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        if (updatePerson != null) {
            this.updatePerson = updatePerson
            onDownloadImage()
        }

        val roles = arrayOf("Протагонист", "Главный герой", "Антагонист", "Главный злодей", "Злодей", "Враг", "Друг", "Лучший друг", "Любовный интерес", "Ментор", "Учитель", "Комик", "Комедийная", "Заказчик", "Жертва", "Антигерой", "Нейтральный персонаж", "Групповая", "Эпизодическая", "Второстепенная", "Комедийная", "Помощник главного злодея", "Помощник злодея")
        // The list only offers suggestions; the saved role is whatever text the field holds when
        // done is pressed.
        var adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, roles)
        binding.textRol.setAdapter(adapter)

        // Закрытие клавиатуры по нажатию "Готово"
        binding.textRol.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.textRol.clearFocus()
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.textRol.windowToken, 0)
                true
            } else {
                false
            }
        }

        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.back)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.gotovoBtn.setOnClickListener {
            // With no picture and an empty name nothing is written, even if description or role
            // were typed. For example, a new record with only a description just goes back.
            if (binding.imageViewPerson.drawable == null && binding.textNamePerson.text.isEmpty()) {
                onBackPressed()
            } else {
                // Any drawable counts, so a loaded picture that was not changed is re-encoded and
                // rewritten too.
                if (binding.imageViewPerson.drawable != null) {
                    saveImageToInternalStorage()
                }

                // An edited person's texts are written even when cleared, so the old text does
                // not come back.
                if (binding.textNamePerson.text.isNotEmpty() || updatePerson != null) {
                    saveTextNameToInternalStorage()
                }

                if (binding.textDescPerson.text.isNotEmpty() || updatePerson != null) {
                    saveTextDescToInternalStorage()
                }

                if (binding.textRol.text.isNotEmpty() || updatePerson != null) {
                    saveTextRoliToInternalStorage()
                }

                // All writes above run synchronously on the main thread before the screen closes.
                finish()
            }
        }

        binding.imageViewPerson.setOnClickListener {
            // Tapping the picture opens a sheet of picture options.
            val bottomSheet = BottomSheetPerson()
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }

    }

    private fun saveTextNameToInternalStorage() {
        // Every save and load method resolves the key the same way, with "key_update" winning over
        // "Key". If neither extra exists, the template writes the text null, giving Nmnull.txt.
        var personName = intent.getStringExtra("Key")
        val updatePerson = intent.getStringExtra("key_update")
        if (updatePerson != null) {
            personName = updatePerson
        }

        val directory = getDir("images", MODE_PRIVATE)
        val file = File(directory, "Nm$personName.txt")

        // FileOutputStream replaces any earlier content, and use closes the stream even when the
        // write throws. toByteArray encodes UTF-8, matching readText in onDownloadImage.
        FileOutputStream(file).use { outputStream ->
            outputStream.write(binding.textNamePerson.text.toString().toByteArray())
        }

    }

    private fun saveTextDescToInternalStorage() {
        var personName = intent.getStringExtra("Key")
        val updatePerson = intent.getStringExtra("key_update")
        if (updatePerson != null) {
            personName = updatePerson
        }

        val directory = getDir("images", MODE_PRIVATE)
        val file = File(directory, "Ds$personName.txt")

        FileOutputStream(file).use { outputStream ->
            outputStream.write(binding.textDescPerson.text.toString().toByteArray())
        }

    }

    private fun saveImageToInternalStorage() {

        var personName = intent.getStringExtra("Key")
        val updatePerson = intent.getStringExtra("key_update")
        if (updatePerson != null) {
            personName = updatePerson
        }

        // The drawable must be a BitmapDrawable, which setImageBitmap in onDownloadImage produces.
        // For a key "Anna", the target file is AnnaIm.jpg.
        val bitmap = (binding.imageViewPerson.drawable as BitmapDrawable).bitmap

        val directory = getDir("images", MODE_PRIVATE)
        val file = File(directory, "$personName" + "Im.jpg")

        try {
            val outputStream = FileOutputStream(file)
            // Quality 100 is the highest JPEG setting.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            // Очищаем поток
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            // An IOException is only logged, and the caller still finishes the screen.
            e.printStackTrace()
        }
    }

    private fun saveTextRoliToInternalStorage() {
        var personName = intent.getStringExtra("Key")
        val updatePerson = intent.getStringExtra("key_update")
        if (updatePerson != null) {
            personName = updatePerson
        }

        val directory = getDir("images", MODE_PRIVATE)
        val file = File(directory, "Rl$personName.txt")

        FileOutputStream(file).use { outputStream ->
            outputStream.write(binding.textRol.text.toString().toByteArray())
        }
        // Re-reads the file just written, so the role field shows exactly what was stored.
        onLoadTextRoli()
    }



    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val personName = intent.getStringExtra("Key")
        // Falls back the other way round from the save methods, but the resulting key is the same.
        var updatePerson = intent.getStringExtra("key_update")
        if (updatePerson == null) {
            updatePerson = personName
        }

        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE -> {
                    // The stored picture is deleted as soon as a new one is picked. The new image
                    // reaches disk only when done is pressed, so leaving without done leaves the
                    // record with no picture file.
                    val file = File("${getDir("images", MODE_PRIVATE)}/${updatePerson}Im.jpg")
                    binding.imageViewPerson.setImageDrawable(null)
                    file.delete()

                    val imageUri: Uri? = data?.data

                    val options = RequestOptions()
                        .placeholder(R.drawable.load)
                        .error(R.drawable.load_error)

                    // Shows the placeholder while loading and the error drawable if the URI cannot
                    // be loaded. dontTransform and dontAnimate set the result without scaling or a
                    // fade.
                    Glide.with(this)
                        .load(imageUri)
                        .apply(options)
                        .dontTransform()
                        .dontAnimate()
                        .into(binding.imageViewPerson)
                }
            }
        }
    }

    fun onCameraAdd() {
        binding.holderCamera.visibility = View.VISIBLE
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // Removing any fragment already in the holder keeps exactly one camera screen there.
        // Adding to the back stack lets onCloseCamera remove it with a pop.
        val existingFragment = fragmentManager.findFragmentById(R.id.holder_camera)
        if (existingFragment != null) {
            fragmentTransaction.remove(existingFragment)
        }

        fragmentTransaction.add(R.id.holder_camera, FragmentCameraPerson())
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_open_camera)
        binding.holderCamera.startAnimation(animation)
    }

    override fun onImageCapturePerson(imageView: ImageView) {
        val drawable = imageView.drawable
        // Shows the fragment's drawable object itself. It is written to disk only by the done
        // button.
        binding.imageViewPerson.setImageDrawable(drawable)
    }

    fun onCloseCamera() {
        // The close animation plays first. After 400 ms the fragment is popped, the window
        // settings are restored and the holder is hidden, so the animation is not cut off.
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_close_camera)
        binding.holderCamera.startAnimation(animation)

        // Задержка перед сменой цвета статусбара (в миллисекундах)
        val delayMillis = 400

        Handler(Looper.getMainLooper()).postDelayed({
            val fragmentManager = supportFragmentManager
            // Popping removes the camera screen, which onCameraAdd put on the back stack.
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            }

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
            // Pan mode moves the window instead of resizing it when the keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            binding.holderCamera.visibility = View.GONE
        }, delayMillis.toLong())
    }

    fun onGalleryAdd() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    /**
     * Clears the picture and deletes its file at once rather than waiting for done; a missing file
     * is not an error. The toast appears only when an existing file cannot be deleted.
     */
    fun onDeleteCover() {

        val personName = intent.getStringExtra("Key")
        var updatePerson = intent.getStringExtra("key_update")
        if (updatePerson == null) {
            updatePerson = personName
        }

        val file = File("${getDir("images", MODE_PRIVATE)}/${updatePerson}Im.jpg")
        binding.imageViewPerson.setImageDrawable(null)

        if (file.exists()) {
            val deleted = file.delete()
            if (!deleted) {
                Toast.makeText(this, "Ошибка", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun onDownloadImage() {

        var personName = intent.getStringExtra("Key")
        val updatePerson = intent.getStringExtra("key_update")
        if (updatePerson != null) {
            personName = updatePerson
        }

        // Файл изображения
        val imageFile = File("${getDir("images", MODE_PRIVATE)}/${this.updatePerson}" + "Im.jpg")

        // Файл с именем
        val nameFile = File("${getDir("images", MODE_PRIVATE)}/Nm$personName.txt")

        // Файл с описанием
        val descFile = File("${getDir("images", MODE_PRIVATE)}/Ds$personName.txt")

        // Файл с ролью
        val rolFile = File("${getDir("images", MODE_PRIVATE)}/Rl$personName.txt")

        if (imageFile.exists()) {
            // BitmapFactory returns null for a file it cannot decode, which leaves the view empty.
            val imageBitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
            binding.imageViewPerson.setImageBitmap(imageBitmap)
        }

        if (nameFile.exists()) {
            val textContent = nameFile.readText()
            binding.textNamePerson.setText(textContent)
        }

        if (descFile.exists()) {
            val textContent = descFile.readText()
            binding.textDescPerson.setText(textContent)
        }

        // A missing role file clears the field instead of keeping earlier text.
        if (rolFile.exists()) {
            val textContent = rolFile.readText()
            binding.textRol.setText(textContent)
        }else{
            binding.textRol.setText("")
        }

    }

    /**
     * Refreshes only the role field from its stored file, using the same key rules as the save
     * methods.
     */
    fun onLoadTextRoli() {
        var personName = intent.getStringExtra("Key")
        val updatePerson = intent.getStringExtra("key_update")
        if (updatePerson != null) {
            personName = updatePerson
        }

        // Файл с ролью
        val rolFile = File("${getDir("images", MODE_PRIVATE)}/Rl$personName.txt")

        if (rolFile.exists()) {
            val textContent = rolFile.readText()
            binding.textRol.setText(textContent)
        }else{
            binding.textRol.setText("")
        }

    }

    /**
     * The toolbar arrow and the done button with nothing to save both go through here. While the
     * camera holder is visible, back closes the camera instead of leaving the screen.
     */
    override fun onBackPressed() {
        // Проверяем, открыта ли холдер камеры
        if (binding.holderCamera.visibility == View.VISIBLE) {
            // Если открыта, закрываем ее
            onCloseCamera()
        } else {
            // Если закрыта, выполняем стандартное действие "назад"
            super.onBackPressed()
        }
    }


}
