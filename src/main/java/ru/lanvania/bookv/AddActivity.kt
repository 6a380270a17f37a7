/*
 * Drives a screen that creates a new reading or viewing note or edits an existing one, then
 * returns it to its caller as a Note in the "note" result extra. When the "current_note" extra
 * holds a Note, the form is filled from it and edit mode is on; otherwise a StartAddFragment is
 * shown and a fresh numeric id is taken from the "id_new_" preference counter. A cover image comes
 * from the gallery, the camera fragment or an incoming file path. The cover and a blurred copy are
 * kept as JPEG files in the app's private "images" folder, beside per-note folders whose names are
 * built from the same id. Closing the screen either saves and finishes with RESULT_OK, or, when
 * the form is empty, deletes the cover files, prunes empty folders and finishes without a result.
 */
package ru.lanvania.bookv

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.lanvania.bookv.Adapter.PersonAdapter
import ru.lanvania.bookv.BottomSheet.BottomSheet
import ru.lanvania.bookv.BottomSheet.BottomSheetPersonalization
import ru.lanvania.bookv.Database.NoteDatabase
import ru.lanvania.bookv.Fragment.CameraFragment
import ru.lanvania.bookv.Fragment.StartAddFragment
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.Preferences.SharedPreference
import ru.lanvania.bookv.databinding.ActivityAddBinding

/**
 * Hosts the add/edit form and acts as the callback target for the person list adapter, the start
 * fragment and the camera fragment.
 */
class AddActivity : AppCompatActivity(), PersonAdapter.NotesClickListener, StartAddFragment.OnImageSelectedListener, StartAddFragment.OnTextsSelectedListener, CameraFragment.CameraFragmentListener {

    /**
     * Set in onCreate before any view access; every other method reads views through it.
     */
    private lateinit var binding: ActivityAddBinding
    /**
     * Built only by onNewNote and onSaveNote, just before it is put into the result Intent.
     */
    private lateinit var note: Note
    /**
     * Assigned only when the "current_note" extra casts to Note; every read of it is behind an
     * isUpdate check, since reading it unassigned would throw.
     */
    private lateinit var oldNote: Note
    private lateinit var database: NoteDatabase
    /**
     * Replaced with the provider's instance on each onUpdateAdapter call.
     */
    lateinit var viewModel: NoteViewModel
    /**
     * Must be registered in onCreate before checkPermission launches it.
     */
    private lateinit var pLauncher: ActivityResultLauncher<String>
    /**
     * These hold a rating only after the user moves the matching bar, because the listeners are
     * attached after the bars are filled from oldNote; 0 therefore means untouched, and the save
     * methods then fall back to the stored rating.
     */
    private var rating1 = 0.toFloat();
    private var rating2 = 0.toFloat();
    private var rating3 = 0.toFloat();
    private var rating4 = 0.toFloat();
    private var rating5 = 0.toFloat();

    /**
     * Request code for the gallery pick; onActivityResult acts only on this code.
     */
    private val REQUEST_IMAGE = 1;
    private val REQUEST_CODE_PICK_IMAGE = 101
    val CAMERA_REQUEST_CODE = 0;

    /**
     * Progress value written into the Note; overwritten from oldNote in onResume when editing and
     * by onProgressCheck when the personalization sheet reports a choice.
     */
    private var marns = "false"
    private var completed = "false"
    /**
     * True once onCreate has read an existing note; it selects edit behaviour in almost every
     * method.
     */
    var isUpdate = false

    //Folders Variables
    private var idPerson = ""
    /**
     * Set by the format handlers, but the saved Note takes its format from the textFormat view,
     * not from this field.
     */
    private var format = "0"
    /**
     * Base name of the cover files: "<id>cover.jpg" and "<id>coverBlur.jpg" in the images folder,
     * where id is the note id when editing or the counter value for a new note.
     */
    var idImageCover = ""
    var idImagePerson = ""
    var idCitat = ""
    var idMoment = ""
    var idComment = ""
    var idImpression = ""


    /**
     * Lists person entries read from the note's "Person" folder.
     */
    private lateinit var adapter: PersonAdapter
    private var sharedPreference: SharedPreference? = null

    /**
     * Wires the form in a fixed order: bind views, detect edit mode, show the start fragment for
     * new notes, derive the id, create folders, then attach listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sharedPreference = SharedPreference(this)
        adapter = PersonAdapter(this, this)
        binding.recyclerViewPerson.adapter = adapter
        binding.recyclerViewPerson.setHasFixedSize(true)
        // One span laid out horizontally gives a single scrolling row of person cards.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        binding.recyclerViewPerson.layoutManager = staggeredGridLayoutManager

        // Draws the layout under a transparent status bar; the inset listener below pads only the
        // bottom.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Указываем флав
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Ставим прозрачный цвет
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // Replaces the bottom padding with the system bar inset so content stays above the
        // navigation bar, keeping the other three paddings as they are.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarInsets = insets.systemWindowInsets
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBarInsets.bottom)
            insets
        }

        binding.toolbarAdd.navigationIcon = ContextCompat.getDrawable(this, R.drawable.back)
        // Reads the id counter and takes the next lower value for a new note, e.g. stored
        // "9999995" gives 9999994; with nothing stored, 9999999 is used as is. The chosen value is
        // saved back further down.
        val idNew = sharedPreference.getValueString("id_new_")
        var idAdapter = 9999999
        if (idNew != null) {

            idAdapter = idNew.toInt() - 1
        }

        // With no "current_note" extra the cast throws, the catch only logs it, and isUpdate stays
        // false, which is how new-note mode is selected.
        try {
            oldNote = intent.getSerializableExtra("current_note") as Note
            binding.etTitle.setText(oldNote.title)
            binding.etNote.setText(oldNote.note)
            binding.editTextPlot.setText(oldNote.plot)
            binding.textFormat.setText(oldNote.format)
            binding.dateBook1.setText(oldNote.datestart)
            binding.dateBook2.setText(oldNote.dateend)
            isUpdate = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!isUpdate){
            binding.holderStart.isVisible=true
        }


        // Any fragment already in holder_start is removed before a new StartAddFragment is added;
        // this transaction is not put on the back stack.
        if (!isUpdate){
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            // Проверяем, существует ли уже фрагмент в контейнере, и убираем его, если он уже существует
            val existingFragment = fragmentManager.findFragmentById(R.id.holder_start)
            if (existingFragment != null) {
                fragmentTransaction.remove(existingFragment)
            }

            // Добавляем новый фрагмент
            val newFragment = StartAddFragment()
            fragmentTransaction.add(R.id.holder_start, newFragment)
            fragmentTransaction.commit()
        }


        if (!isUpdate) {
            // Both dates default to today as dd/MM/yyyy for a new note; an edited note keeps the
            // dates loaded from oldNote above.
            binding.dateBook1.setText(SimpleDateFormat("dd/MM/yyyy").format(System.currentTimeMillis()))
            binding.dateBook2.setText(SimpleDateFormat("dd/MM/yyyy").format(System.currentTimeMillis()))
        }
        // The shadow behind the title block shows only when title or author text exists;
        // onSetNewName and onSetNewAvtor keep the same rule later.
        if (binding.etTitle.text.toString().length == 0 && binding.etNote.text.toString().length == 0){ binding.viewShadow.isVisible = false }

        //ADAPTER
        var lIdAdapter: String? = null
        // In edit mode oldNote.image holds the cover base name, e.g. "42cover"; dropping its last
        // five characters removes the "cover" suffix and gives "42", so the adapter reads the
        // "42Person" folder.
        if (isUpdate) {
            lIdAdapter = oldNote.image
        } else {
            lIdAdapter = idAdapter.toString()
        }
        val idAdapterDir = lIdAdapter?.dropLast(5)
        if (idAdapterDir != null) {
            adapter.setData(idAdapterDir + "Person")
        }

        // Ratings are restored only where the stored value is non-null, so a null rating leaves
        // the bar at its layout default.
        if (isUpdate) {
            if (oldNote.rating1 != null) {
                binding.ratingBar1.rating = oldNote.rating1!!
            }
            if (oldNote.rating2 != null) {
                binding.ratingBar2.rating = oldNote.rating2!!
            }
            if (oldNote.rating3 != null) {
                binding.ratingBar3.rating = oldNote.rating3!!
            }
            if (oldNote.rating4 != null) {
                binding.ratingBar4.rating = oldNote.rating4!!
            }
            if (oldNote.rating5 != null) {
                binding.ratingBar5.rating = oldNote.rating5!!
            }
        }

        onUpdateAdapter()
        database = NoteDatabase.getDatabase(this)

        // Registration has to come first, because checkPermission may launch the launcher right
        // away.
        registerPermissionListener()
        checkPermission()

        //Создание дирректорий картинок
        val directory = getDir("images", MODE_PRIVATE)
        if (directory.mkdir() ) {
            println("Directory created successfully")
        }

        // Stores the decremented counter, so the next new note gets a lower id and onNewNote reads
        // this same value back as the note id.
        sharedPreference.save("id_new_", idAdapter.toString())
        // Each base name is the id plus a fixed suffix, e.g. id 42 gives "42cover" and "42Person";
        // these names must match what onResume, onDownloadImage and the folder list expect.
        if (isUpdate) {
            idImageCover = oldNote.id.toString() + "cover"
            idImagePerson = oldNote.id.toString() + "Person"
            idCitat = oldNote.id.toString() + "Citat"
            idMoment = oldNote.id.toString() + "Moment"
            idComment = oldNote.id.toString() + "Comment"
            idImpression = oldNote.id.toString() + "Impression"

        } else {
            idImageCover = idAdapter.toString() + "cover"
            idImagePerson = idAdapter.toString() + "Person"
            idCitat = idAdapter.toString() + "Citat"
            idMoment = idAdapter.toString() + "Moment"
            idComment = idAdapter.toString() + "Comment"
            idImpression = idAdapter.toString() + "Impression"
        }

        //Массив с путями к каталогам
        val folderPaths = arrayOf(
            "${getDir("images", MODE_PRIVATE)}/${idImagePerson}",
            "${getDir("images", MODE_PRIVATE)}/Nm${idImagePerson}",
            "${getDir("images", MODE_PRIVATE)}/Ds${idImagePerson}",
            "${getDir("images", MODE_PRIVATE)}/Rl${idImagePerson}",
            "${getDir("images", MODE_PRIVATE)}/Tm${idCitat}",
            "${getDir("images", MODE_PRIVATE)}/Ct${idCitat}",
            "${getDir("images", MODE_PRIVATE)}/Av${idCitat}",
            "${getDir("images", MODE_PRIVATE)}/Mt${idMoment}",
            "${getDir("images", MODE_PRIVATE)}/TmM${idMoment}",
            "${getDir("images", MODE_PRIVATE)}/Cm${idComment}",
            "${getDir("images", MODE_PRIVATE)}/TmCm${idComment}",
            "${getDir("images", MODE_PRIVATE)}/comment_file"
        )
        // Builds the same paths as the array above, only so they can be printed for logging.
        var dirs = "Директории:\n${getDir("images", MODE_PRIVATE)}/${idImagePerson}\n" +
                "${getDir("images", MODE_PRIVATE)}/Nm${idImagePerson}\n" +
                "${getDir("images", MODE_PRIVATE)}/Ds${idImagePerson}\n" +
                "${getDir("images", MODE_PRIVATE)}/Rl${idImagePerson}\n" +
                "${getDir("images", MODE_PRIVATE)}/Tm${idCitat}\n" +
                "${getDir("images", MODE_PRIVATE)}/Ct${idCitat}\n" +
                "${getDir("images", MODE_PRIVATE)}/Av${idCitat}\n" +
                "${getDir("images", MODE_PRIVATE)}/Mt${idMoment}\n" +
                "${getDir("images", MODE_PRIVATE)}/TmM${idMoment}\n" +
                "${getDir("images", MODE_PRIVATE)}/Cm${idComment}\n" +
                "${getDir("images", MODE_PRIVATE)}/TmCm${idComment}\n" +
                "${getDir("images", MODE_PRIVATE)}/comment_file"
        println(dirs)

        //Создание каталогов
        for (folderPath in folderPaths) {
            // mkdir creates only the last path element and returns false when the folder already
            // exists, so reopening a note is harmless.
            val folder = File(folderPath)
            if (folder.mkdir()) {
                println("Directory created successfully")
            }
        }

        // The list is hidden when there is no adapter or it has no items.
        if (binding.recyclerViewPerson.adapter?.itemCount != null && binding.recyclerViewPerson.adapter?.itemCount != 0) {
            binding.recyclerViewPerson.isVisible = true
        } else {
            binding.recyclerViewPerson.isVisible = false
        }

        // The back arrow applies the same empty-form rule as onBackPressed: a blank title and
        // plot, no cover and no files in either person folder discards the note; anything else
        // saves and finishes.
        binding.toolbarAdd.setNavigationOnClickListener {
            val directoryImage = File("${getDir("images", MODE_PRIVATE)}/${idAdapterDir}Person")
            val directoryImageNm = File("${getDir("images", MODE_PRIVATE)}/Nm${idAdapterDir}Person")

            val pictureCountImage = directoryImage.listFiles()?.size ?: 0
            val pictureCountImageNm = directoryImageNm.listFiles()?.size ?: 0

            if (binding.etTitle.text.length <= 0 && (binding.imageViewCover.drawable == null && pictureCountImageNm == 0 && pictureCountImage == 0) && binding.editTextPlot.text.length <= 0) {
                onDelete()
            } else {
                onNewNote()
            }
        }


        // Tapping the cover opens the image source sheet, the same one the add button opens.
        binding.imageViewCover.setOnClickListener {
            val bottomSheet = BottomSheet()
            bottomSheet.show(supportFragmentManager, bottomSheet.tag);

        }


        // Sets the current note as the result without finishing, then opens PersonActivity with
        // idPerson, which onResume sets to the folder plus the next free position.
        binding.toolbarAddPerson.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.add) {
                onSaveNote()

                val intent = Intent(this@AddActivity, PersonActivity::class.java)
                intent.putExtra("Key", idPerson)
                startActivity(intent)
                return@setOnMenuItemClickListener true
            }
            false
        }


        // Each listener copies the user's choice into its field; a bar not touched in this session
        // keeps its field at 0.
        binding.ratingBar1.setOnRatingBarChangeListener { _, rating, _ -> rating1 = rating }
        binding.ratingBar2.setOnRatingBarChangeListener { _, rating, _ -> rating2 = rating }
        binding.ratingBar3.setOnRatingBarChangeListener { _, rating, _ -> rating3 = rating }
        binding.ratingBar4.setOnRatingBarChangeListener { _, rating, _ -> rating4 = rating }
        binding.ratingBar5.setOnRatingBarChangeListener { _, rating, _ -> rating5 = rating }

        // Both pickers share one Calendar, so the second picker opens at whatever date was last
        // chosen in either.
        val myCalendar = Calendar.getInstance()
        val date1 = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DAY_OF_MONTH] = day
            val myFormat = "dd/MM/yyyy"
            // Locale.US keeps the digits of the formatted date ASCII whatever the device locale
            // is.
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            binding.dateBook1.setText(sdf.format(myCalendar.time))
        }
        val date2 = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DAY_OF_MONTH] = day
            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            binding.dateBook2.setText(sdf.format(myCalendar.time))
        }
        binding.dateBook1.setOnClickListener {
            DatePickerDialog(
                this@AddActivity, date1, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        binding.dateBook2.setOnClickListener {
            DatePickerDialog(
                this@AddActivity, date2, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // Opens the personalization sheet with the current title, author text, format and mapped
        // progress state; the sheet reports back through onProgressCheck and the format methods.
        binding.toolbarAdd.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.edit) {
                val format = binding.textFormat.text.toString()
                val title = binding.etTitle.text.toString()
                val description = binding.etNote.text.toString()

                var progress = "progress"

                // This maps the stored progress to the sheet's states: "true" becomes "marns",
                // "complete" stays, and anything else, or a new note, becomes "progress".
                if (isUpdate && oldNote.marns == "true"){
                    progress = "marns"
                }else{
                    if (isUpdate && oldNote.marns == "complete"){
                        progress = "complete"
                    }
                }

                val bottomSheet = BottomSheetPersonalization.newInstance(title, description, format, progress)
                bottomSheet.show(supportFragmentManager, "BottomSheetPersonalization")
                return@setOnMenuItemClickListener true
            }
            false
        }



        binding.viewCitat.setOnClickListener {
            if (!isUpdate) return@setOnClickListener
            val intentCitat = Intent(this@AddActivity, DopActivity::class.java)
            // These extras read oldNote, so the shortcuts only work for an edited note and do
            // nothing for a new one. The fourth extra picks which kind of entry DopActivity opens.
            intentCitat.putExtra("KeyDop", oldNote.id)
            intentCitat.putExtra("KeyDop2", oldNote.format)
            intentCitat.putExtra("KeyDop3", oldNote.image)
            intentCitat.putExtra("KeyDop4", "Цитата")
            startActivity(intentCitat)
        }


        binding.viewMoment.setOnClickListener {
            if (!isUpdate) return@setOnClickListener
            val intentMoment = Intent(this@AddActivity, DopActivity::class.java)
            intentMoment.putExtra("KeyDop", oldNote.id)
            intentMoment.putExtra("KeyDop2", oldNote.format)
            intentMoment.putExtra("KeyDop3", oldNote.image)
            intentMoment.putExtra("KeyDop4", "Момент")
            startActivity(intentMoment)
        }


        binding.viewComment.setOnClickListener {
            if (!isUpdate) return@setOnClickListener
            val intentComment = Intent(this@AddActivity, DopActivity::class.java)
            intentComment.putExtra("KeyDop", oldNote.id)
            intentComment.putExtra("KeyDop2", oldNote.format)
            intentComment.putExtra("KeyDop3", oldNote.image)
            intentComment.putExtra("KeyDop4", "Комментарий")
            startActivity(intentComment)
        }


        binding.viewLich.setOnClickListener {
            if (!isUpdate) return@setOnClickListener
            val intentLich = Intent(this@AddActivity, DopActivity::class.java)
            intentLich.putExtra("KeyDop", oldNote.id)
            intentLich.putExtra("KeyDop2", oldNote.format)
            intentLich.putExtra("KeyDop3", oldNote.image)
            intentLich.putExtra("KeyDop4", "Впечатление")
            startActivity(intentLich)
        }

        // Same image source sheet as tapping the cover.
        binding.addBtn.setOnClickListener {
            val bottomSheet = BottomSheet()
            bottomSheet.show(supportFragmentManager, bottomSheet.tag);
        }

        // Another screen can pass an image file path; it is shown as the cover, scaled to fit
        // within 1600 pixels without extra transforms or animation.
        val imagePath = intent.getStringExtra("imageFilePath")
        if (imagePath != null) {
            val imageFile = File(imagePath)
            val requestCreatorPost = Glide.with(this)
                .load(imageFile)
                .dontTransform()
                .dontAnimate()
                .fitCenter()
                .override(1600)
            requestCreatorPost.into(binding.imageViewCover)

        }

    }

    /**
     * Builds the Note from the form, writes the cover file if one is shown, returns it as the
     * RESULT_OK "note" extra and finishes the activity.
     */
    private fun onNewNote() {
        val sharedPreference = SharedPreference(this)
        val idNew = sharedPreference.getValueString("id_new_")
        val description = binding.etNote.text.toString()
        val title = binding.etTitle.text.toString()
        val plot = binding.editTextPlot.text.toString()
        val format = binding.textFormat.text.toString()
        val dateStart = binding.dateBook1.text.toString()
        val dateEnd = binding.dateBook2.text.toString()

        var mRatingRb1: Float? = null
        var mRatingRb2: Float? = null
        var mRatingRb3: Float? = null
        var mRatingRb4: Float? = null
        var mRatingRb5: Float? = null

        // Untouched bars fall back to the stored value when editing: rating1 0 with
        // oldNote.rating1 3.5 gives 3.5, a stored null stays null, and a moved bar at 4.0 gives
        // 4.0; a new note gets 0.
        if (rating1 == 0.toFloat()) {
            mRatingRb1 = if (isUpdate) {
                if (oldNote.rating1 == 0.toFloat()) 0.toFloat() else oldNote.rating1
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb1 = rating1
        }
        if (rating2 == 0.toFloat()) {
            mRatingRb2 = if (isUpdate) {
                if (oldNote.rating2 == 0.toFloat()) 0.toFloat() else oldNote.rating2
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb2 = rating2
        }
        if (rating3 == 0.toFloat()) {
            mRatingRb3 = if (isUpdate) {
                if (oldNote.rating3 == 0.toFloat()) 0.toFloat() else oldNote.rating3
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb3 = rating3
        }
        if (rating4 == 0.toFloat()) {
            mRatingRb4 = if (isUpdate) {
                if (oldNote.rating4 == 0.toFloat()) 0.toFloat() else oldNote.rating4
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb4 = rating4
        }
        if (rating5 == 0.toFloat()) {
            mRatingRb5 = if (isUpdate) {
                if (oldNote.rating5 == 0.toFloat()) 0.toFloat() else oldNote.rating5
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb5 = rating5
        }

        //COVER
        if (binding.imageViewCover.drawable!=null){
            // Rewrites "<idImageCover>.jpg" from the shown drawable on every save, so the file
            // follows the image currently on screen.
            saveImageToInternalStorage()
        }

        // For a new note this is the counter value saved in onCreate; a non-numeric stored string
        // would make toInt throw here.
        val idNewInt = idNew?.toInt()

        //NEW NOTE
        if (isUpdate) {
            // Editing keeps the original id so the caller can match the record; the image field
            // holds the cover base name, not a file path.
            note = Note(
                oldNote.id,
                title,
                description,
                idImageCover,
                plot,
                mRatingRb1,
                mRatingRb2,
                mRatingRb3,
                mRatingRb4,
                mRatingRb5,
                format,
                dateStart,
                dateEnd,
                marns
            )
        } else {
            // A new note takes the raw rating fields, which are 0 for untouched bars.
            note = Note(
                idNewInt,
                title,
                description,
                idImageCover,
                plot,
                rating1,
                rating2,
                rating3,
                rating4,
                rating5,
                format,
                dateStart,
                dateEnd,
                marns
            )
            // Writes back the same value the counter already held, so the next new note still
            // decrements from it.
            sharedPreference.save("id_new_", idNewInt.toString())
        }
        // The caller receives the whole Note under "note" together with RESULT_OK.
        val intent = Intent()
        intent.putExtra("note", note)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Same as onNewNote, but it only sets the result and stays open; a later call to either method
     * replaces that result.
     */
    private fun onSaveNote() {
        val sharedPreference = SharedPreference(this)
        val idNew = sharedPreference.getValueString("id_new_")
        val description = binding.etNote.text.toString()
        val title = binding.etTitle.text.toString()
        val plot = binding.editTextPlot.text.toString()
        val format = binding.textFormat.text.toString()
        val dateStart = binding.dateBook1.text.toString()
        val dateEnd = binding.dateBook2.text.toString()

        var mRatingRb1: Float? = null
        var mRatingRb2: Float? = null
        var mRatingRb3: Float? = null
        var mRatingRb4: Float? = null
        var mRatingRb5: Float? = null

        if (rating1 == 0.toFloat()) {
            mRatingRb1 = if (isUpdate) {
                if (oldNote.rating1 == 0.toFloat()) 0.toFloat() else oldNote.rating1
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb1 = rating1
        }
        if (rating2 == 0.toFloat()) {
            mRatingRb2 = if (isUpdate) {
                if (oldNote.rating2 == 0.toFloat()) 0.toFloat() else oldNote.rating2
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb2 = rating2
        }
        if (rating3 == 0.toFloat()) {
            mRatingRb3 = if (isUpdate) {
                if (oldNote.rating3 == 0.toFloat()) 0.toFloat() else oldNote.rating3
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb3 = rating3
        }
        if (rating4 == 0.toFloat()) {
            mRatingRb4 = if (isUpdate) {
                if (oldNote.rating4 == 0.toFloat()) 0.toFloat() else oldNote.rating4
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb4 = rating4
        }
        if (rating5 == 0.toFloat()) {
            mRatingRb5 = if (isUpdate) {
                if (oldNote.rating5 == 0.toFloat()) 0.toFloat() else oldNote.rating5
            } else {
                0.toFloat()
            }
        } else {
            mRatingRb5 = rating5
        }

        //COVER
        if (binding.imageViewCover.drawable!=null){
            saveImageToInternalStorage()
        }

        val idNewInt = idNew?.toInt()

        //ДОБАВОЧКА
        if (isUpdate) {
            note = Note(
                oldNote.id,
                title,
                description,
                idImageCover,
                plot,
                mRatingRb1,
                mRatingRb2,
                mRatingRb3,
                mRatingRb4,
                mRatingRb5,
                format,
                dateStart,
                dateEnd,
                marns
            )
        } else {
            note = Note(
                idNewInt,
                title,
                description,
                idImageCover,
                plot,
                rating1,
                rating2,
                rating3,
                rating4,
                rating5,
                format,
                dateStart,
                dateEnd,
                marns
            )
            sharedPreference.save("id_new_", idNewInt.toString())
        }

        val intent = Intent()
        intent.putExtra("note", note)
        setResult(RESULT_OK, intent)
    }


    /**
     * Closes the camera overlay if it is open; otherwise applies the empty-form rule to either
     * discard the note or save it and finish.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val sharedPreference = SharedPreference(this)
        var idNew = sharedPreference.getValueString("id_new_")
        // In edit mode the folder id comes from the stored cover name with its "cover" suffix
        // removed.
        if (isUpdate) {idNew = oldNote.image?.dropLast(5) }

        val directoryImage = File("${getDir("images", MODE_PRIVATE)}/${idNew}Person")
        val directoryImageNm = File("${getDir("images", MODE_PRIVATE)}/Nm${idNew}Person")

        val pictureCountImage = directoryImage.listFiles()?.size ?: 0
        val pictureCountImageNm = directoryImageNm.listFiles()?.size ?: 0

        if(binding.holderCamera.isVisible){
            onCloseCamera()
        }else{
            if (binding.etTitle.text.length <= 0 && (binding.imageViewCover.drawable == null && pictureCountImageNm <= 0 && pictureCountImage <= 0) && binding.editTextPlot.text.length <= 0) {
                onDelete()
            } else {
                onNewNote()
            }
        }
    }


    /**
     * Writes the cover view's bitmap as a full-quality JPEG named "<idImageCover>.jpg" in the
     * images folder, replacing any file already there.
     */
    private fun saveImageToInternalStorage() {
        // Get the internal storage directory
        val directory = File(applicationContext.filesDir, "app_images")
        if (!directory.exists()) {
            directory.mkdir()
        }

        // Create a file to save the image
        val imageFile = File(getDir("images", MODE_PRIVATE), idImageCover + ".jpg")

        // Only an IOException from writing is caught and logged.
        try {
            // Convert the ImageView to a Bitmap
            val bitmap = (binding.imageViewCover.drawable as BitmapDrawable).bitmap

            // Save the Bitmap to the file
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Same as the cover save but reads the blurred background view and writes
     * "<idImageCover>Blur.jpg".
     */
    private fun saveImageToInternalStorageBlur() {
        // Get the internal storage directory
        val directory = File(applicationContext.filesDir, "app_images")
        if (!directory.exists()) {
            directory.mkdir()
        }

        // Create a file to save the image
        val imageFile = File(getDir("images", MODE_PRIVATE), idImageCover +"Blur" +".jpg")

        try {
            // Convert the ImageView to a Bitmap
            val bitmap = (this.binding.imageFonBackground.drawable as BitmapDrawable).bitmap

            // Save the Bitmap to the file
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the gallery result: the old cover and blur files are deleted first, then the picked
     * image is loaded twice, sharp into the cover and blurred into the background.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            // Clears the view first so a failed load does not leave the old cover visible.
            binding.imageViewCover.setImageDrawable(null)
            binding.imageViewCover.setImageBitmap(null)
            if (requestCode == REQUEST_IMAGE) {
                val imageFile0 = File("${getDir("images", MODE_PRIVATE)}/" + idImageCover + ".jpg")
                val imageFile1 = File("${getDir("images", MODE_PRIVATE)}/" + idImageCover + "Blur" + ".jpg")

                // Removing the old files makes a stale blur impossible; onResume only rebuilds the
                // blur when that file is missing.
                imageFile0.delete()
                imageFile1.delete()

                // Очистка текущего изображения
                binding.imageViewCover.setImageDrawable(null)

                // Загрузка нового изображения из выбранной галереи
                val selectedImage: Uri? = data?.data

                try {
                    MediaStore.Images.Media.getBitmap(this.contentResolver, selectedImage)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // The cover load caps the image at 2400 pixels and shows placeholder and error
                // drawables while loading or on failure.
                val options = RequestOptions()
                    .placeholder(R.drawable.load)
                    .error(R.drawable.load_error)
                val requestCreatorPost = Glide.with(this)
                    .load(selectedImage)
                    .apply(options)
                    .dontTransform()
                    .dontAnimate()
                    .fitCenter()
                    .override(2400)
                requestCreatorPost.into(binding.imageViewCover)

                // A blur radius of 50 on a copy capped at 800 pixels fills the background.
                val options_blur = RequestOptions()
                    .transform(BlurTransformation(50))
                    .placeholder(R.drawable.load)
                    .error(R.drawable.load_error)

                Glide.with(this)
                    .load(selectedImage)
                    .apply(options_blur)
                    .dontTransform()
                    .dontAnimate()
                    .fitCenter()
                    .override(800)
                    .into(object : SimpleTarget<Drawable>() {
                        // Runs when the blurred image is ready: it is placed with an open
                        // animation and then saved as the blur file.
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            val animation =
                                AnimationUtils.loadAnimation(this@AddActivity, R.anim.anim_open_start)
                            binding.imageFonBackground.setImageDrawable(resource)
                            binding.imageFonBackground.startAnimation(animation)

                            saveImageToInternalStorageBlur()
                        }
                    })
               // Writes the cover file from whatever the cover view shows at this moment.
               saveImageToInternalStorage()
            }
        }
    }

    /**
     * Deletes the two given files and cancels any Glide requests still pending on the two views.
     */
    private fun clearImageViews (imageFile0:File, imageFile1:File,imageViewCover: ImageView,imageFonBackground:ImageView){
        //Удаление новых файлов
        imageFile0.delete()
        imageFile1.delete()

        // Cancel Glide loads for both views
        Glide.with(this).clear(imageViewCover)
        Glide.with(this).clear(imageFonBackground)
    }

    /**
     * Blurs the given bitmap with radius 50, shows it with the open animation and saves it as the
     * blur file.
     */
    private fun loadImageWithBlur(bitmap: Bitmap, imageView: ImageView) {
        Glide.with(this)
            .load(bitmap)
            .dontTransform()
            .apply(RequestOptions.bitmapTransform(BlurTransformation(50))) // Set the blur radius
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    val animation =
                        AnimationUtils.loadAnimation(this@AddActivity, R.anim.anim_open_start)
                    imageView.setImageDrawable(resource)
                    imageView.startAnimation(animation)

                    saveImageToInternalStorageBlur()
                }

            })
    }
    /**
     * Refreshes state on each return to the screen: reloads the person list, recomputes the cover
     * name and idPerson, reloads the cover from disk when editing, and updates visibility.
     */
    override fun onResume() {
        val sharedPreference = SharedPreference(this)
        var idAdapter = sharedPreference.getValueString("id_new_")
        // The item count is taken before the adapter reload, so idPerson uses the count the
        // adapter had before updateData.
        var sizePerson: Int? = binding.recyclerViewPerson.adapter?.itemCount
        var lIdAdapter: String? = null

        //ADAPTER
        if (isUpdate) {
            lIdAdapter = oldNote.image
        } else {
            lIdAdapter = idAdapter.toString()
        }
        val idAdapterDir = lIdAdapter?.dropLast(5)
        if (idAdapterDir != null) {
            // updateData rereads the person folder, picking up entries added in PersonActivity.
            adapter.updateData(idAdapterDir + "Person")
        }

        //COVER
        val f = File("${getDir("images", MODE_PRIVATE)}/" + idImageCover +".jpg")
        // The cover name is set again here, and for an edited note the saved cover is loaded from
        // disk only when its file exists.
        if (isUpdate){
            idImageCover = oldNote.id.toString() + "cover"
            if (f.exists()) {
                onDownloadImage()
            }
        } else {
            idImageCover = idAdapter + "cover"
        }

        // idPerson names the next free slot, e.g. "42Person" with 3 items gives "42Person/3"; with
        // no adapter it becomes "42Person/0".
        if (sizePerson == null) {
            idPerson = "$idImagePerson/0"
        }else{
            idPerson = "$idImagePerson/${sizePerson}"
        }

        //MARNS
        if (isUpdate) {marns = oldNote.marns.toString()}

        // Registers the ViewModel observer again on each resume.
        onUpdateAdapter()

        if (binding.recyclerViewPerson.adapter?.itemCount != null && binding.recyclerViewPerson.adapter?.itemCount != 0) {binding.recyclerViewPerson.isVisible = true}else{binding.recyclerViewPerson.isVisible = false}
        // The add-cover button stays hidden while a cover is shown.
        if (binding.imageViewCover.drawable != null){binding.cardButtonAdd.isVisible = false}

        super.onResume()
    }
    /**
     * Loads the saved cover and blur files into their views; BitmapFactory returns null for a
     * missing blur file, which leaves the background empty until the rebuild below finishes.
     */
    private fun onDownloadImage(){
        val imageFile0 = File("${getDir("images", MODE_PRIVATE)}/" + idImageCover + ".jpg")
        val imageFile1 = File("${getDir("images", MODE_PRIVATE)}/" + idImageCover+"Blur" +".jpg")
        if (imageFile0.exists()) {
            val bitmap0 = BitmapFactory.decodeFile(imageFile0.absolutePath)
            binding.imageViewCover.setImageBitmap(bitmap0)

            val bitmap1 = BitmapFactory.decodeFile(imageFile1.absolutePath)
            binding.imageFonBackground.setImageBitmap(bitmap1)

            // When only the blur file is missing, a new blur is made from the decoded cover at
            // 800x1068, shown, and saved so later resumes can read it straight from disk.
            if (!imageFile1.exists()){
                Glide.with(this)
                    .load(bitmap0)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(50))) // Set the blur radius
                    .override(800,1068)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            val animation =
                                AnimationUtils.loadAnimation(this@AddActivity, R.anim.anim_open_start)
                            binding.imageFonBackground.setImageDrawable(resource)
                            binding.imageFonBackground.startAnimation(animation)

                            saveImageToInternalStorageBlur()
                        }

                    })
            }
        }
    }


    /**
     * Asks for camera permission only when it is not already granted; the answer is not acted on
     * here.
     */
    private fun checkPermission() {
        val cameraPermission = Manifest.permission.CAMERA
        if (ContextCompat.checkSelfPermission(this, cameraPermission) != PackageManager.PERMISSION_GRANTED) {
            pLauncher.launch(cameraPermission)
        }
    }
    /**
     * The callback is empty, so a refused permission has no effect in this activity.
     */
    private fun registerPermissionListener() {
        pLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }
    }

    /**
     * Gets the shared NoteViewModel and observes its note list for the lifetime of this activity.
     */
    fun onUpdateAdapter(){
        //UPDATE ADAPTER
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(NoteViewModel::class.java)
        // When editing, each emission is pushed into the adapter; for a new note the list view
        // instead loses its adapter, so it shows nothing.
        viewModel.allnotes.observe(this, Observer {
            if (isUpdate){
                adapter.updateList(it)
            } else {
                binding.recyclerViewPerson.adapter = null
            }
        })
        database = NoteDatabase.getDatabase(this@AddActivity)
    }



    //Кнопки
    fun onCameraAdd() {
        // Shows the camera holder and places a fresh CameraFragment in it, replacing any one
        // already there.
        binding.holderCamera.isVisible = true

        //Добавление фрагмента cameraFragment
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        val existingFragment = fragmentManager.findFragmentById(R.id.holder_camera)
        if (existingFragment != null) {
            fragmentTransaction.remove(existingFragment)
        }

        val newFragment = CameraFragment()
        fragmentTransaction.add(R.id.holder_camera, newFragment)
        // Putting the fragment on the back stack lets onCloseCamera remove it with popBackStack.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()

        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_open_camera)
        binding.holderCamera.startAnimation(animation)
    }
    /**
     * Called by CameraFragment with its preview view; the cover takes the same drawable and, while
     * the start fragment is visible, its preview gets the image too.
     */
    override fun onImageCapture(imageView: ImageView) {
        // Handle captured image from CameraFragment here
        val image = imageView.drawable
        binding.imageViewCover.setImageDrawable(image)
        if (binding.holderStart.isVisible == true) {
            // Получение ссылки на StartAddFragment
            val myFragment = supportFragmentManager.findFragmentById(R.id.holder_start) as StartAddFragment

// Установка изображения в ImageView фрагмента
            val imageViewCoverNew = myFragment.getView()?.findViewById<ImageView>(R.id.imageView_cover_new)
            // Throws if the start fragment has no view or lacks imageView_cover_new.
            imageViewCoverNew!!.setImageDrawable(binding.imageViewCover.drawable)
        }
    }
    /**
     * Plays the close animation first and removes the fragment after 400 ms, so the animation can
     * finish before the holder is hidden.
     */
    fun onCloseCamera(){
        val animation = AnimationUtils.loadAnimation(this@AddActivity, R.anim.anim_close_camera)
        binding.holderCamera.startAnimation(animation)
        Handler(Looper.getMainLooper()).postDelayed({
            supportFragmentManager.apply {
                if (backStackEntryCount > 0) {
                    popBackStack()
                }
            }
            binding.holderCamera.isVisible = false
        }, 400)
    }

    // Largest screen dimension in pixels
    private fun getMaxImageSize(): Long {
        // Real metrics include the system bar areas, and the larger side is returned, e.g.
        // 1080x2400 gives 2400.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        return if (width > height) width.toLong() else height.toLong()
    }
    
    /**
     * The picked image comes back through onActivityResult with REQUEST_IMAGE.
     */
    fun onGalleryAdd() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        photoPickerIntent.type = "image/*"
        startActivityForResult(photoPickerIntent, REQUEST_IMAGE)
    }
    /**
     * Discards the note: deletes its cover and blur files, cancels image loads, prunes empty
     * folders and finishes without setting a result.
     */
    fun onDelete(){
        // Get the file path
        val parentDir = getDir("images", MODE_PRIVATE)
        val imageFile0 = File(parentDir, idImageCover + ".jpg")
        val imageFile1 = File(parentDir, idImageCover + "Blur" + ".jpg")

        // Delete the files
        imageFile0.delete()
        imageFile1.delete()

        Glide.with(this).clear(binding.imageViewCover)
        Glide.with(this).clear(binding.imageFonBackground)
        // Removes every empty folder directly under images, including the ones onCreate just made
        // for this note and empty ones of other notes.
        deleteEmptyDirs2(parentDir)

        finish()
    }
    /**
     * Same deletion as onDelete, but the screen stays open and both views are cleared.
     */
    fun onDeleteCover(){
        // Get the file path
        val parentDir = getDir("images", MODE_PRIVATE)
        val imageFile0 = File(parentDir, idImageCover + ".jpg")
        val imageFile1 = File(parentDir, idImageCover + "Blur" + ".jpg")

        // Delete the files
        imageFile0.delete()
        imageFile1.delete()

        Glide.with(this).clear(binding.imageViewCover)
        Glide.with(this).clear(binding.imageFonBackground)

        // Resource id 0 clears the view's drawable, so later drawable null checks treat the note
        // as having no cover.
        binding.imageViewCover.setImageResource(0)
        binding.imageFonBackground.setImageResource(0)

        deleteEmptyDirs2(parentDir)
    }

    /**
     * Walks only the folders directly under rootDir; loose files there, such as cover JPEGs, are
     * never touched.
     */
    private fun deleteEmptyDirs2(rootDir: File) {

        val directories = rootDir.listFiles() ?: return
        for (directory in directories) {
            if (directory.isDirectory) {
                deleteEmptyDirs(directory)
                val subDirectories = directory.listFiles()
                // A folder is removed only after its subfolders were pruned and it is left
                // completely empty; a folder that still holds any file stays.
                if (subDirectories != null && subDirectories.isEmpty()) {
                    directory.delete()
                }
            }
        }
    }

    /**
     * Depth-first: children are pruned before their parent is checked, so a chain of empty nested
     * folders is removed in one pass.
     */
    private fun deleteEmptyDirs(rootDir: File) {
        val directories = rootDir.listFiles { file -> file.isDirectory }!!
        for (directory in directories) {
            deleteEmptyDirs(directory)
            val subDirectories = directory.listFiles()!!
            if (subDirectories.isEmpty()) {
                directory.delete()
            }
        }
    }

    /**
     * Opens PersonActivity for the tapped entry, e.g. cover name "42cover" and position 3 give the
     * key "42Person/3".
     */
    override fun onItemClicked(position: Int) {
        val sharedPreference = SharedPreference(this)
        val idNew = sharedPreference.getValueString("id_new_")
        var idPerson: String? = null
        if (isUpdate) {idPerson = oldNote.image} else {idPerson = idNew.toString()}
        val key = idPerson?.dropLast(5) + "Person/${position}"

        val intent = Intent(this@AddActivity,PersonActivity::class.java)
        intent.putExtra("key_update", key)
        startActivity(intent)
    }

    /**
     * Long presses on person cards are ignored.
     */
    override fun onLongItemClicked(note: Note, cardView: CardView) {
    }

    /**
     * Each format handler shows its label in the form and immediately sets the current note as the
     * result.
     */
    fun onBookFormat() {
        format = "Книга"
        binding.textFormat.setText("Книга")
        onSaveNote()
    }

    fun onAudiobookFormat() {
        format = "Аудиокнига"
        binding.textFormat.setText("Аудиокнига")
        onSaveNote()
    }

    fun onFilmFormat() {
        format = "Фильм"
        binding.textFormat.setText("Фильм")
        onSaveNote()
    }

    fun onSerialFormat() {
        format = "Сериал"
        binding.textFormat.setText("Сериал")
        onSaveNote()
    }

    /**
     * Hides the start fragment and then saves and finishes through onNewNote.
     */
    fun onCloseFragment(){
        supportFragmentManager.popBackStack()
        binding.holderStart.isVisible = false
        this.onNewNote()
    }

    /**
     * Forwards to the start fragment; the cast throws if holder_start holds a different fragment
     * or none.
     */
    fun onCameraP() {
        val startFragment = supportFragmentManager.findFragmentById(R.id.holder_start) as StartAddFragment
        startFragment.onCameraAdd()
    }

    fun onGalleryP() {
        val startFragment = supportFragmentManager.findFragmentById(R.id.holder_start) as StartAddFragment
        startFragment.onGalleryAdd()
    }

    fun onDeleteP() {
        val startFragment = supportFragmentManager.findFragmentById(R.id.holder_start) as StartAddFragment
        startFragment.onDelete()
    }

    /**
     * Called by the start fragment with the chosen cover bitmap.
     */
    override fun onImageSelected(image: Bitmap) {
        binding.imageViewCover.setImageBitmap(image)
    }

    /**
     * Fills title and author from the start fragment's input.
     */
    override fun onTextsSelected(name: String, avtor: String) {
        binding.etTitle.setText(name)
        binding.etNote.setText(avtor)
    }

    /**
     * Updates the title and shows the shadow whenever title or author text is non-empty.
     */
    fun onSetNewName(newName:String){
        binding.etTitle.setText(newName)
        binding.viewShadow.isVisible = binding.etTitle.text.toString().length != 0 || binding.etNote.text.toString().length != 0
    }

    fun onSetNewAvtor(newAvtor:String){

        binding.etNote.setText(newAvtor)
        binding.viewShadow.isVisible = binding.etTitle.text.toString().length != 0 || binding.etNote.text.toString().length != 0
    }

    /**
     * Stores the progress state chosen in the personalization sheet and sets the current note as
     * the result.
     */
    fun onProgressCheck(progress: String) {
        marns = progress
        this.onSaveNote()
    }

    /**
     * Multiplies by screen density and truncates, e.g. 10 at density 2.75 gives 27.
     */
    fun Int.dpToPixels(metrics: DisplayMetrics): Int {
        return (this * metrics.density).toInt()
    }

    /**
     * Scales the drawable's bitmap to the exact size without filtering; a drawable that is not a
     * BitmapDrawable makes the cast throw.
     */
    fun resizeIcon(drawable: Drawable?, width: Int, height: Int): Drawable {
        val originalBitmap = (drawable as BitmapDrawable).bitmap

        val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false)
        return BitmapDrawable(resources, resizedBitmap)
    }
}
