/*
 * Tests AddActivity's two forms. The start form, in holder_start, appears when no note is passed;
 * the full form, read through ActivityAddBinding, appears when "current_note" is in the intent. A
 * gallery pick is simulated by answering the recorded ACTION_PICK request with a 40 x 80 PNG, then
 * waiting until the ImageView holds a bitmap of that shape. A camera shot is simulated by putting
 * a bitmap into the camera fragment's preview and pressing save. Results are read from the
 * activity's result intent extra "note", and files are checked under TestHost.IMAGES.
 */
package ru.lanvania.bookv

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.lanvania.bookv.BottomSheet.BottomSheet
import ru.lanvania.bookv.BottomSheet.BottomSheetAdd
import ru.lanvania.bookv.BottomSheet.BottomSheetPersonalization
import ru.lanvania.bookv.Fragment.CameraFragment
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.databinding.ActivityAddBinding

/** Adding a note through the start form, editing it in the full form, and its cover. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoteFormTest {

    /**
     * The fixture for the edit tests has id 5, so the expected cover files are 5cover.jpg and
     * 5coverBlur.jpg. Its rating1 of 2f is checked later to show that untouched fields survive an
     * edit.
     */
    private val note = Note(5, "Старое", "Автор", "5cover", "", 2f, 0f, 0f, 0f, 0f, "Книга", "01/01/2024", "02/01/2024", "false")

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun startFormSavesNewNoteWithTitleAuthorAndCover() {
        // No extras, so the activity opens on the start form.
        val add = Robolectric.buildActivity(AddActivity::class.java).setup().get()
        val form = add.supportFragmentManager.findFragmentById(R.id.holder_start)!!.requireView()
        form.findViewById<EditText>(R.id.et_title_start).setText("Мастер и Маргарита")
        form.findViewById<EditText>(R.id.et_avtor_start).setText("Булгаков")
        // The cover tap opens BottomSheetAdd, whose gallery_new starts the pick that pick()
        // answers.
        form.findViewById<View>(R.id.imageView_cover_new).performClick()
        sheet<BottomSheetAdd>(add).findViewById<View>(R.id.gallery_new).performClick()
        pick(add)
        // The picture is loaded asynchronously, so the test polls until the picked bitmap replaces
        // whatever was shown.
        TestHost.waitUntil { isPicked(form.findViewById<ImageView>(R.id.imageView_cover_new)) }

        form.findViewById<View>(R.id.gotovo_btn_start).performClick()

        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val saved = shadowOf(add).resultIntent.getSerializableExtra("note") as Note
        assertEquals("Мастер и Маргарита", saved.title)
        // The author typed into et_avtor_start is saved in the note's field named note.
        assertEquals("Булгаков", saved.note)
        // The id is assigned by the form, so both the image name and the file are derived from
        // saved.id rather than from a known number.
        assertEquals("${saved.id}cover", saved.image)
        assertTrue(File(TestHost.IMAGES, "${saved.id}cover.jpg").exists())
    }

    @Test
    fun backWithNothingTypedDiscardsTheDraft() {
        val add = Robolectric.buildActivity(AddActivity::class.java).setup().get()
        add.onBackPressed()
        assertTrue(add.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).resultCode)
        // The draft leaves no file behind. listFiles()!! also requires the images folder itself to
        // exist.
        assertEquals(0, File(TestHost.IMAGES).listFiles()!!.size)
    }

    @Test
    fun editChangesTitleFormatProgressDateAndRating() {
        val add = edit()
        val binding = binding(add)
        // The edit item opens BottomSheetPersonalization, where title, format and progress are
        // chosen.
        binding.toolbarAdd.menu.performIdentifierAction(R.id.edit, 0)
        val personalization = sheet<BottomSheetPersonalization>(add)
        personalization.findViewById<EditText>(R.id.et_name).setText("Новое")
        personalization.findViewById<View>(R.id.film).performClick()
        // The tab at index 2 of tabLayout_style is saved as marns "complete".
        personalization.findViewById<TabLayout>(R.id.tabLayout_style).getTabAt(2)!!.select()
        personalization.findViewById<View>(R.id.btn_gotovo_per).performClick()
        binding.dateBook1.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so (2024, 2, 7) is 7 March and is saved as "07/03/2024".
        picker.updateDate(2024, 2, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only rating3 is changed, so rating1 must still be 2f from the fixture.
        binding.ratingBar3.rating = 4f

        // The toolbar's up button alone saves and finishes; the result is read without a back
        // press.
        navigationButton(binding.toolbarAdd).performClick()

        val saved = shadowOf(add).resultIntent.getSerializableExtra("note") as Note
        assertEquals(5, saved.id)
        assertEquals("Новое", saved.title)
        assertEquals("Фильм", saved.format)
        assertEquals("complete", saved.marns)
        assertEquals("07/03/2024", saved.datestart)
        assertEquals(2f, saved.rating1)
        assertEquals(4f, saved.rating3)
        assertTrue(add.isFinishing)
    }

    @Test
    fun aNewNotesFormatSheetOpensAndItsShortcutsOpenNothing() {
        val add = Robolectric.buildActivity(AddActivity::class.java).setup().get()
        val binding = binding(add)
        binding.toolbarAdd.menu.performIdentifierAction(R.id.edit, 0)
        sheet<BottomSheetPersonalization>(add)
        listOf(binding.viewCitat, binding.viewMoment, binding.viewComment, binding.viewLich).forEach { it.performClick() }
        // Drains every recorded start until none is left, so a DopActivity launched by any of the
        // four clicks would be found.
        val started = generateSequence { shadowOf(add).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == DopActivity::class.java.name })
    }

    @Test
    fun galleryResultBecomesTheCoverAndItsFiles() {
        val add = edit()
        val binding = binding(add)
        // On the full form the cover tap opens BottomSheet, not the start form's BottomSheetAdd.
        binding.imageViewCover.performClick()
        sheet<BottomSheet>(add).findViewById<View>(R.id.gallery).performClick()
        pick(add)
        // Waits for the blur file as well, since it is written alongside the cover and the
        // background check depends on it.
        TestHost.waitUntil { isPicked(binding.imageViewCover) && File(TestHost.IMAGES, "5coverBlur.jpg").exists() }
        assertNotNull(binding.imageFonBackground.drawable)

        add.onBackPressed()

        val cover = BitmapFactory.decodeFile("${TestHost.IMAGES}/5cover.jpg")
        // The saved cover keeps the picked picture's 1:2 shape (40 x 80) instead of being squared.
        assertEquals(cover.width * 2, cover.height)
    }

    @Test
    fun deletingTheCoverRemovesItsFiles() {
        val files = listOf(File(TestHost.IMAGES, "5cover.jpg"), File(TestHost.IMAGES, "5coverBlur.jpg"))
        File(TestHost.IMAGES).mkdirs()
        // Both cover files exist before the form opens, so the form loads an existing cover.
        files.forEach { file -> FileOutputStream(file).use { picture().compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        val add = edit()
        val binding = binding(add)
        assertNotNull(binding.imageViewCover.drawable)

        binding.imageViewCover.performClick()
        sheet<BottomSheet>(add).findViewById<View>(R.id.delete_photo).performClick()

        // No wait is needed: the files are gone and the image is cleared as soon as the click
        // returns.
        assertFalse(files.any { it.exists() })
        assertNull(binding.imageViewCover.drawable)
    }

    @Test
    fun cameraSaveHandsItsPictureToTheForm() {
        val add = Robolectric.buildActivity(AddActivity::class.java).setup().get()
        val binding = binding(add)
        val form = add.supportFragmentManager.findFragmentById(R.id.holder_start)!!.requireView()
        form.findViewById<View>(R.id.imageView_cover_new).performClick()
        sheet<BottomSheetAdd>(add).findViewById<View>(R.id.photo_new).performClick()
        // Idling lets photo_new's transaction show holder_camera with a CameraFragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.holderCamera.visibility)
        val camera = add.supportFragmentManager.findFragmentById(R.id.holder_camera) as CameraFragment

        // The device's part: the camera puts its shot into image_preview.
        val shot = picture()
        camera.binding.imagePreview.setImageBitmap(shot)
        camera.binding.saveBtn.performClick()
        // 500 ms of looper time lets the fragment's removal and any delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(View.GONE, binding.holderCamera.visibility)
        assertNull(add.supportFragmentManager.findFragmentById(R.id.holder_camera))
        // assertSame shows the same Bitmap object reaches both the full form's cover and the start
        // form's cover, with no re-decoding.
        assertSame(shot, (binding.imageViewCover.drawable as BitmapDrawable).bitmap)
        assertSame(shot, (form.findViewById<ImageView>(R.id.imageView_cover_new).drawable as BitmapDrawable).bitmap)
    }

    private fun edit(): AddActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddActivity::class.java).putExtra("current_note", note)
        return Robolectric.buildActivity(AddActivity::class.java, intent).setup().get()
    }

    /**
     * Binds to the first child of the content view, the layout the activity set, so the binding's
     * views are the ones on screen.
     */
    private fun binding(add: AddActivity) = ActivityAddBinding.bind(add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * Idles first so the sheet's show transaction has committed. last() takes the most recently
     * added sheet of that type.
     */
    private inline fun <reified T : DialogFragment> sheet(add: AddActivity): View {
        shadowOf(Looper.getMainLooper()).idle()
        return add.supportFragmentManager.fragments.filterIsInstance<T>().last().requireView()
    }

    /** The gallery's part: the picker answers ACTION_PICK with a picture file 40 x 80. */
    private fun pick(add: AddActivity) {
        // Takes the recorded request and checks that it is a gallery pick before answering it.
        val request = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        FileOutputStream(file).use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The answer carries a file Uri in the data, the way a picker returns its choice.
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun picture() = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    /** The picked picture (twice as high as wide), not Glide's placeholder. */
    private fun isPicked(view: ImageView): Boolean {
        // Anything but a BitmapDrawable, null included, counts as not picked yet.
        val bitmap = (view.drawable as? BitmapDrawable)?.bitmap ?: return false
        return bitmap.height == bitmap.width * 2
    }

    private fun navigationButton(toolbar: Toolbar) =
        toolbar.children.first { it is ImageButton && it.drawable === toolbar.navigationIcon }
}
