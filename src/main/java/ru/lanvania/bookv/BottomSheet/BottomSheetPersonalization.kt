/*
 * Edits a record's title, author, format and progress in a bottom sheet hosted by AddActivity.
 * newInstance packs the current values into arguments. onViewCreated fills the fields from them,
 * highlights the chosen format card and selects the matching progress tab. Each edit goes straight
 * to the activity through its callbacks as it happens, so the sheet keeps no state of its own and
 * the ready button only dismisses it.
 */
package ru.lanvania.bookv.BottomSheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.cardview.widget.CardView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.R

class BottomSheetPersonalization : BottomSheetDialogFragment() {

    companion object {
        /**
         * All four values are stored as strings in arguments so they survive recreation. Format is
         * matched against the labels below and progress against "marns" and "complete"; any other
         * value falls back to a default.
         */
        fun newInstance(name: String, avtor: String, format: String, progress: String): BottomSheetPersonalization {
            val fragment = BottomSheetPersonalization()
            val args = Bundle()
            args.putString("name", name)
            args.putString("avtor", avtor)
            args.putString("format", format)
            args.putString("progress", progress)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_pers, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the same view passed in here, because the fragment's view is set
        // before onViewCreated runs.
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout_style)
        val etName = requireView().findViewById<EditText>(R.id.et_name)
        val etAvtor = requireView().findViewById<EditText>(R.id.et_avtor)
        val bookCard = requireView().findViewById<CardView>(R.id.book)
        val audiobookCard = requireView().findViewById<CardView>(R.id.audiobook)
        val filmCard = requireView().findViewById<CardView>(R.id.film)
        val serialCard = requireView().findViewById<CardView>(R.id.serial)
        val bookShadow = requireView().findViewById<View>(R.id.view_shadow_book)
        val audiobookShadow = requireView().findViewById<View>(R.id.view_shadow_audiobook)
        val filmShadow = requireView().findViewById<View>(R.id.view_shadow_film)
        val serialShadow = requireView().findViewById<View>(R.id.view_shadow_serial)
        val gotovoBtn = requireView().findViewById<CardView>(R.id.btn_gotovo_per)

        val argsName = arguments?.getString("name")
        val argsAvtor = arguments?.getString("avtor")
        val argsFormat = arguments?.getString("format")
        val argsProgress = arguments?.getString("progress")

        // The text is set before the watcher is attached, so restoring the saved name is not
        // echoed back to onSetNewName.
        etName.setText(argsName)
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole field is read on every change, so the activity always receives the
                // full current name and not just the edited part.
                val name = etName.text.toString()
                (activity as AddActivity?)?.onSetNewName(name)
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        etAvtor.setText(argsAvtor)
        etAvtor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val avtor = etAvtor.text.toString()
                (activity as AddActivity?)?.onSetNewAvtor(avtor)
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        // A shadow set to GONE marks the selected card, and the other three stay VISIBLE. A null
        // or unmatched format falls to else, so a sheet built with a null format highlights the
        // book card.
        when (argsFormat) {
            "Аудиокнига" -> {
                bookShadow.visibility = View.VISIBLE
                audiobookShadow.visibility = View.GONE
                serialShadow.visibility = View.VISIBLE
                filmShadow.visibility = View.VISIBLE
            }
            "Сериал" -> {
                bookShadow.visibility = View.VISIBLE
                audiobookShadow.visibility = View.VISIBLE
                serialShadow.visibility = View.GONE
                filmShadow.visibility = View.VISIBLE
            }
            "Фильм" -> {
                bookShadow.visibility = View.VISIBLE
                audiobookShadow.visibility = View.VISIBLE
                serialShadow.visibility = View.VISIBLE
                filmShadow.visibility = View.GONE
            }
            else -> {
                bookShadow.visibility = View.GONE
                audiobookShadow.visibility = View.VISIBLE
                serialShadow.visibility = View.VISIBLE
                filmShadow.visibility = View.VISIBLE
            }
        }

        // Each card click reports the new format and repeats the same pattern of one GONE and
        // three VISIBLE, so the highlight follows the latest choice without rereading the
        // arguments.
        bookCard.setOnClickListener {
            (activity as AddActivity?)?.onBookFormat()
            bookShadow.visibility = View.GONE
            audiobookShadow.visibility = View.VISIBLE
            serialShadow.visibility = View.VISIBLE
            filmShadow.visibility = View.VISIBLE
        }

        audiobookCard.setOnClickListener {
            (activity as AddActivity?)?.onAudiobookFormat()
            bookShadow.visibility = View.VISIBLE
            audiobookShadow.visibility = View.GONE
            serialShadow.visibility = View.VISIBLE
            filmShadow.visibility = View.VISIBLE
        }

        filmCard.setOnClickListener {
            (activity as AddActivity?)?.onFilmFormat()
            bookShadow.visibility = View.VISIBLE
            audiobookShadow.visibility = View.VISIBLE
            serialShadow.visibility = View.VISIBLE
            filmShadow.visibility = View.GONE
        }

        serialCard.setOnClickListener {
            (activity as AddActivity?)?.onSerialFormat()
            bookShadow.visibility = View.VISIBLE
            audiobookShadow.visibility = View.VISIBLE
            serialShadow.visibility = View.GONE
            filmShadow.visibility = View.VISIBLE
        }

        // This add order fixes tab positions 0, 1 and 2, which both the initial selection and the
        // listener below rely on.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.marns_icon))
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.progress_icon))
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.complete_icon))

        // The tab is selected before the listener is attached, so the initial choice does not call
        // onProgressCheck. Any progress other than "marns" or "complete", including null, selects
        // the middle tab.
        if (argsProgress == "marns") {
            tabLayout.getTabAt(0)?.select()
        } else if (argsProgress == "complete") {
            tabLayout.getTabAt(2)?.select()
        } else {
            tabLayout.getTabAt(1)?.select()
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position decides the value sent to the activity: 0 sends "true", 1 sends
                // "false" and 2 sends "complete".
                val tabId = tabLayout.selectedTabPosition
                if (tabId == 0) {
                    (activity as AddActivity?)?.onProgressCheck("true")
                } else if (tabId == 1) {
                    (activity as AddActivity?)?.onProgressCheck("false")
                } else if (tabId == 2) {
                    (activity as AddActivity?)?.onProgressCheck("complete")
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) { }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }
        })

        // Passing null clears the ripple color, so touching a tab shows no ripple.
        tabLayout.setTabRippleColor(null)

        // Every change has already been sent to the activity, so closing the sheet is all this
        // button has to do.
        gotovoBtn.setOnClickListener {
            dismiss()
        }

    }
}
