/*
 * Hosts the format tabs as child fragments in a ViewPager2 and labels each tab from tabTitles by
 * position. It also offers an add button and a toolbar menu. New notes come back from AddActivity
 * through getNote and are inserted; edited ones come back through updateNote and are updated. The
 * progress menu items store the chosen state through MainActivity.onMarnsPrefs, then have each
 * child list that has a view refilter. The clock item swaps FragmentClock into the parent's holder
 * with a back-stack entry.
 */
package ru.lanvania.bookv.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.Adapter.HomeAdapter
import ru.lanvania.bookv.Adapter.PagerAdapter
import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.R

/**
 * The home tab: the notes by format in PagerAdapter's tabs, the progress filter and the timer in
 * the toolbar's menu, and the button that adds a note.
 */
class FragmentHome : Fragment(), HomeAdapter.NotesClickListener {
    lateinit var viewModel: NoteViewModel

    /**
     * Indexed by page position, so its order has to match PagerAdapter's page order; it holds five
     * titles, positions 0 to 4.
     */
    private val tabTitles = arrayOf(R.string.all, R.string.book, R.string.audiobook, R.string.film, R.string.serial)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(NoteViewModel::class.java)

        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager2)
        // The pages are children of this fragment, which is why onMarns looks for them in
        // childFragmentManager.
        viewPager.adapter = PagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // attach links tabs and pages; the lambda runs once per tab to set its title.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), viewPager) { tab, position ->
            tab.setText(tabTitles[position])
        }.attach()

        view.findViewById<View>(R.id.add_btn).setOnClickListener {
            getNote.launch(Intent(requireActivity(), AddActivity::class.java))
        }

        // Unknown items return false so the toolbar's other handling can take them; every handled
        // item returns true.
        view.findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The three menu items map to "true", "false" and "complete", the only values the
                // tabs' onUpdate keeps.
                R.id.bookmarks -> onMarns("true")
                R.id.in_progress -> onMarns("false")
                R.id.completed -> onMarns("complete")
                // Replaces the holder's content in the parent's manager; the back-stack entry lets
                // Back return to the home tab.
                R.id.clock -> parentFragmentManager.beginTransaction()
                    .replace(R.id.holder_fragment_menu, FragmentClock())
                    .addToBackStack(null)
                    .commit()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
    }

    /**
     * Only a result from the add button reaches this launcher, so its note is inserted rather than
     * updated.
     */
    private val getNote = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val newNote = result.data?.getSerializableExtra("note") as? Note
        if (result.resultCode == Activity.RESULT_OK && newNote != null) {
            viewModel.insertNote(newNote)
        }
    }

    /**
     * Edits started from this fragment's own item clicks are written back here as updates.
     */
    private val updateNote = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val updatedNote = result.data?.getSerializableExtra("note") as? Note
        if (result.resultCode == Activity.RESULT_OK && updatedNote != null) {
            viewModel.updateNote(updatedNote)
        }
    }

    /**
     * Stores the progress state and has every list on screen show it at once.
     */
    private fun onMarns(marns: String) {
        (activity as MainActivity?)?.onMarnsPrefs(marns)
        // Pages without a view are skipped because their onUpdate needs the adapter set in
        // onViewCreated; such pages filter themselves on their first allnotes emission. Each
        // onUpdate reads the state back from MyPrefs, so it relies on onMarnsPrefs having stored
        // it first.
        for (fragment in childFragmentManager.fragments.filter { it.view != null }) {
            // Child fragments of other types are left alone.
            when (fragment) {
                is FragmentMain -> fragment.onUpdate()
                is FragmentBook -> fragment.onUpdate()
                is FragmentAudiobook -> fragment.onUpdate()
                is FragmentFilm -> fragment.onUpdate()
                is FragmentSerial -> fragment.onUpdate()
            }
        }
    }

    /**
     * Opens AddActivity on an existing note; the result goes through updateNote, not getNote.
     */
    override fun onItemClickedHome(note: Note) {
        val intent = Intent(requireActivity(), AddActivity::class.java)
        intent.putExtra("current_note", note)
        updateNote.launch(intent)
    }

    /**
     * The long press does not delete here; MainActivity receives the note for that.
     */
    override fun onLongItemClickedHome(note: Note, cardView: CardView) {
        (activity as MainActivity?)?.onCallDelete(note)
    }
}
