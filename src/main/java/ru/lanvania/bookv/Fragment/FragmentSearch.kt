/*
 * Shows every note in a two-column grid and narrows it to the text in the SearchView. Each
 * allnotes emission reloads the adapter, then re-applies the query currently typed, so a database
 * change keeps the search in effect. Every keystroke refilters through the query listener. A tap
 * opens AddActivity on the note and saves the returned "note" through updateNote; a long press
 * passes the note to MainActivity for deletion.
 */
package ru.lanvania.bookv.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.Adapter.SearchAdapter
import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.databinding.FragmentSearchBinding

/**
 * The search tab: every note, narrowed by SearchAdapter.filterList as the query changes.
 */
class FragmentSearch : Fragment(), SearchAdapter.NotesClickListener {
    /**
     * Set in onCreateView; onViewCreated and the allnotes observer read the search field through
     * it.
     */
    private lateinit var binding: FragmentSearchBinding
    lateinit var adapter: SearchAdapter
    lateinit var viewModel: NoteViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SearchAdapter(requireActivity(), this)
        binding.recyclerViewSearch.adapter = adapter
        binding.recyclerViewSearch.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(NoteViewModel::class.java)
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.allnotes.observe(viewLifecycleOwner) {
            adapter.updateList(it)
            // Reads the live query instead of keeping a copy, so a reload after an edit shows the
            // same matches the user had.
            adapter.filterList(binding.searchView.query.toString())
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the submit to SearchView's default handling; filtering
                // already ran on each change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query becomes an empty string before filtering.
                adapter.filterList(newText.orEmpty())
                // Marks the change as handled by this listener.
                return true
            }
        })
    }

    private val updateNote = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val updatedNote = result.data?.getSerializableExtra("note") as? Note
        // Only a confirmed edit that returns a Note is written.
        if (result.resultCode == Activity.RESULT_OK && updatedNote != null) {
            viewModel.updateNote(updatedNote)
        }
    }

    /**
     * The edited note comes back through updateNote above.
     */
    override fun onItemClickedSearch(note: Note) {
        val intent = Intent(requireActivity(), AddActivity::class.java)
        intent.putExtra("current_note", note)
        updateNote.launch(intent)
    }

    override fun onLongItemClickedSearch(note: Note, cardView: CardView) {
        (activity as MainActivity?)?.onCallDelete(note)
    }
}
