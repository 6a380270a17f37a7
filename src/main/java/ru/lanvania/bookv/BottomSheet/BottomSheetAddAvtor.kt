/*
 * Bottom sheet with a single text field for an author. Pressing save passes the entered text to
 * the hosting AddActivity's onSetNewAvtor and closes the sheet.
 */
package ru.lanvania.bookv.BottomSheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.R

class BottomSheetAddAvtor : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_add_avtor, container)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val text: EditText = v.findViewById(R.id.et_avtor)
        val saveAvtor: View = v.findViewById(R.id.save_avtor)

        saveAvtor.setOnClickListener{
            // The text is read at the moment of the click and passed as is, so an empty field
            // sends an empty string, with no trimming or check.
            val avtor: String = text.text.toString()
            (activity as AddActivity?)?.onSetNewAvtor(avtor)
            dismiss()
        }

    }

}
