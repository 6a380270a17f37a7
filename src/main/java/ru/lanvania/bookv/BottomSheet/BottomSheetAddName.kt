/*
 * Bottom sheet with a single text field for a name. Pressing save passes the entered text to the
 * hosting AddActivity's onSetNewName and closes the sheet.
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

class BottomSheetAddName : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_add_name, container)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val text: EditText = v.findViewById(R.id.et_name)
        val saveName: View = v.findViewById(R.id.save_name)

        saveName.setOnClickListener{
            // The text is read when save is clicked and passed unchanged, so an empty field sends
            // an empty string, and surrounding spaces are kept.
            val name: String = text.getText().toString()
            (activity as AddActivity?)?.onSetNewName(name)
            dismiss()
        }

    }

}
