/*
 * Tests a note's persons, kept as files under TestHost.IMAGES. For note 5, slot n has photo
 * "5Person/nIm.jpg", name "Nm5Person/n.txt" and role "Rl5Person/n.txt". The form is AddActivity
 * opened with "current_note". Its add item starts PersonActivity with "Key" set to the next free
 * slot, and tapping a listed person starts it with "key_update". The tests build PersonActivity
 * from the intent the form recorded, then check the files or the form's list after pausing and
 * resuming the form.
 */
package ru.lanvania.bookv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import ru.lanvania.bookv.BottomSheet.BottomSheetPerson
import ru.lanvania.bookv.Fragment.FragmentCameraPerson
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.databinding.ActivityAddBinding
import ru.lanvania.bookv.databinding.ActivityPersonBinding
import ru.lanvania.bookv.databinding.ListItemPersonBinding

/** The persons of a note: added and edited in PersonActivity, listed in the note's form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonTest {

    /**
     * The id 5 is where the keys and folder names such as "5Person/0" and "Nm5Person" come from.
     */
    private val note = Note(5, "Мастер и Маргарита", "Булгаков", "5cover", "", 0f, 0f, 0f, 0f, 0f, "Книга", "", "", "false")

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun addedPersonIsListedWithNameRoleAndPhoto() {
        val form = edit()
        val add = form.get()
        // With no person files on disk, the first free slot is 0.
        ActivityAddBinding.bind(root(add)).toolbarAddPerson.menu.performIdentifierAction(R.id.add, 0)
        val started = shadowOf(add).nextStartedActivity
        assertEquals("5Person/0", started.getStringExtra("Key"))
        val person = Robolectric.buildActivity(PersonActivity::class.java, started).setup().get()
        val screen = ActivityPersonBinding.bind(root(person))
        screen.textNamePerson.setText("Воланд")
        screen.textRol.setText("Антагонист")
        screen.imageViewPerson.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The photo item of BottomSheetPerson opens FragmentCameraPerson in holder_camera.
        person.supportFragmentManager.fragments.filterIsInstance<BottomSheetPerson>().single()
            .requireView().findViewById<View>(R.id.photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = person.supportFragmentManager.findFragmentById(R.id.holder_camera) as FragmentCameraPerson
        // The device's part: the camera puts its shot into image_preview.
        camera.binding.imagePreview.setImageBitmap(picture())
        camera.binding.saveBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After save, the camera holder is hidden and its fragment is removed.
        assertEquals(View.GONE, screen.holderCamera.visibility)
        assertNull(person.supportFragmentManager.findFragmentById(R.id.holder_camera))
        screen.gotovoBtn.performClick()
        assertTrue(person.isFinishing)

        // The list is refreshed on resume, which is how returning from PersonActivity reaches it.
        form.pause().resume()
        val list = ActivityAddBinding.bind(root(add)).recyclerViewPerson
        // Waits both for the list to be shown and for one row.
        TestHost.waitUntil { list.isShown && list.childCount == 1 }
        val card = ListItemPersonBinding.bind(list.getChildAt(0))
        assertEquals("Воланд", card.tvTitlePerson.text.toString())
        assertEquals("Антагонист", card.tvRol.text.toString())
        // The plug is hidden once the person has a photo.
        assertEquals(View.GONE, card.plug.visibility)
        assertTrue(File(TestHost.IMAGES, "5Person/0Im.jpg").exists())
        // The next person goes into the next free slot.
        ActivityAddBinding.bind(root(add)).toolbarAddPerson.menu.performIdentifierAction(R.id.add, 0)
        // Slot 0 is now taken, so the next key is "5Person/1".
        assertEquals("5Person/1", shadowOf(add).nextStartedActivity.getStringExtra("Key"))
    }

    @Test
    fun editThroughKeyUpdateChangesTheNameAndClearsTheRole() {
        writePerson()
        val add = edit().get()
        val list = ActivityAddBinding.bind(root(add)).recyclerViewPerson
        TestHost.waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val started = shadowOf(add).nextStartedActivity
        // The tapped row's slot is passed as "key_update", and PersonActivity loads that slot's
        // name and role.
        assertEquals("5Person/0", started.getStringExtra("key_update"))
        val person = Robolectric.buildActivity(PersonActivity::class.java, started).setup().get()
        val screen = ActivityPersonBinding.bind(root(person))
        assertEquals("Воланд", screen.textNamePerson.text.toString())
        assertEquals("Антагонист", screen.textRol.text.toString())

        screen.textNamePerson.setText("Коровьев")
        screen.textRol.setText("")
        screen.gotovoBtn.performClick()

        assertEquals("Коровьев", File(TestHost.IMAGES, "Nm5Person/0.txt").readText())
        // An emptied role is saved as an empty file rather than deleted.
        assertEquals("", File(TestHost.IMAGES, "Rl5Person/0.txt").readText())
    }

    @Test
    fun aLongPressOnAPersonWithNoNoteListedIsIgnored() {
        writePerson()
        val add = edit().get()
        val list = ActivityAddBinding.bind(root(add)).recyclerViewPerson
        TestHost.waitUntil { list.childCount == 1 }
        // The note store is empty, so the row finds no note to hand on.
        list.getChildAt(0).performLongClick()
        // The form stays open.
        assertFalse(add.isFinishing)
    }

    @Test
    fun doneWithNeitherPhotoNorNameWritesNothing() {
        // All four folders exist, so only files count. With neither a name nor a photo, the
        // description and role typed are not written.
        listOf("5Person", "Nm5Person", "Ds5Person", "Rl5Person").forEach { File(TestHost.IMAGES, it).mkdirs() }
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonActivity::class.java).putExtra("Key", "5Person/0")
        val person = Robolectric.buildActivity(PersonActivity::class.java, intent).setup().get()
        val screen = ActivityPersonBinding.bind(root(person))
        screen.textDescPerson.setText("Князь тьмы")
        screen.textRol.setText("Антагонист")

        screen.gotovoBtn.performClick()

        assertTrue(person.isFinishing)
        // walk counts files in every subfolder, and the empty folders are ignored.
        assertEquals(0, File(TestHost.IMAGES).walk().count { it.isFile })
    }

    @Test
    fun deletingThePhotoRemovesItsFile() {
        writePerson()
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonActivity::class.java).putExtra("key_update", "5Person/0")
        val person = Robolectric.buildActivity(PersonActivity::class.java, intent).setup().get()
        val screen = ActivityPersonBinding.bind(root(person))
        screen.imageViewPerson.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        person.supportFragmentManager.fragments.filterIsInstance<BottomSheetPerson>().single()
            .requireView().findViewById<View>(R.id.delete_photo).performClick()

        assertNull(screen.imageViewPerson.drawable)
        // The delete is synchronous: the image is cleared and the file is gone as soon as the
        // click returns.
        assertFalse(File(TestHost.IMAGES, "5Person/0Im.jpg").exists())
    }

    /**
     * Returns the controller so tests can pause and resume the form. visible() attaches the window
     * so that isShown can become true.
     */
    private fun edit(): ActivityController<AddActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddActivity::class.java).putExtra("current_note", note)
        return Robolectric.buildActivity(AddActivity::class.java, intent).setup().visible()
    }

    /** A person as PersonActivity writes one: photo, name and role files under the note's folders. */
    private fun writePerson() {
        // The folders must exist before the files are written into them.
        listOf("5Person", "Nm5Person", "Rl5Person").forEach { File(TestHost.IMAGES, it).mkdirs() }
        FileOutputStream(File(TestHost.IMAGES, "5Person/0Im.jpg")).use { picture().compress(Bitmap.CompressFormat.JPEG, 90, it) }
        File(TestHost.IMAGES, "Nm5Person/0.txt").writeText("Воланд")
        File(TestHost.IMAGES, "Rl5Person/0.txt").writeText("Антагонист")
    }

    private fun picture() = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

    /**
     * Binds to the first child of the content view, the layout the activity set.
     */
    private fun root(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
}
