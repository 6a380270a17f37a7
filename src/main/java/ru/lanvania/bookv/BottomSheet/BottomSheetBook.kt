/*
 * Bottom sheet for choosing a format among audiobook, book, film and series. newInstance stores
 * the current format in the arguments bundle, and onViewCreated reads it back to pre-check the
 * matching radio button. It then listens for a new choice, reports it to the hosting AddActivity
 * through one of four format methods and closes the sheet.
 */
package ru.lanvania.bookv.BottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.R

class BottomSheetBook : BottomSheetDialogFragment() {

    companion object {
        /**
         * Build the sheet through this factory so the format travels in the arguments bundle,
         * which the framework restores when it re-creates the fragment; a constructor parameter
         * would be lost then.
         */
        fun newInstance(format: String): BottomSheetBook {
            val bottomSheetBook = BottomSheetBook()
            val args = Bundle()
            args.putString("format", format)
            bottomSheetBook.arguments = args
            return bottomSheetBook
        }
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_book, container)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val bundle = this.arguments
        val format = bundle?.getString("format")


        val group: RadioGroup = v.findViewById(R.id.radio_format)
        val rbBook: RadioButton = v.findViewById(R.id.radio_book)
        val rbFilm: RadioButton = v.findViewById(R.id.radio_film)
        val rbSerial: RadioButton = v.findViewById(R.id.radio_serial)
        val rbAudiobook: RadioButton = v.findViewById(R.id.radio_audiobook)

        // The preselection runs before the listener is attached, so it neither calls the activity
        // nor dismisses the sheet. A null or unrecognised format leaves no button checked.
        when (format) {
            "Аудиокнига" -> rbAudiobook.isChecked = true
            "Книга" -> rbBook.isChecked = true
            "Фильм" -> rbFilm.isChecked = true
            "Сериал" -> rbSerial.isChecked = true
        }

        // The listener fires only when the checked button changes, so tapping the format that is
        // already checked calls nothing and leaves the sheet open.
        group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_audiobook -> {
                        (activity as AddActivity?)?.onAudiobookFormat()
                        dismiss()
                }
                R.id.radio_book -> {
                    (activity as AddActivity?)?.onBookFormat()
                    dismiss()
                }
                R.id.radio_film -> {
                    (activity as AddActivity?)?.onFilmFormat()
                    dismiss()
                }
                R.id.radio_serial -> {
                    (activity as AddActivity?)?.onSerialFormat()
                    dismiss()
                }
            }
        }

    }


}
