/*
 * Shows a bottom sheet asking whether to delete a named record. newInstance stores the name in the
 * fragment arguments, and onViewCreated reads it back to build the prompt. Pressing the delete
 * view calls onDeleteNote on the hosting MainActivity and then closes the sheet.
 */
package ru.lanvania.bookv.BottomSheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.lanvania.bookv.MainActivity
import ru.lanvania.bookv.R

class BottomSheetDeleteB : BottomSheetDialogFragment() {

    companion object {
        /**
         * Keeping the name in arguments lets it survive the system recreating the fragment, so
         * create the sheet through this factory.
         */
        fun newInstance(name: String): BottomSheetDeleteB {
            val fragment = BottomSheetDeleteB()
            val args = Bundle()
            args.putString("name", name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_delete_b, container)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deleteBtn = view.findViewById<View>(R.id.delete)
        val nameTv = view.findViewById<TextView>(R.id.text_format)

        // A sheet built without newInstance has no name, and the template then prints the word
        // null.
        val name = arguments?.getString("name")

        nameTv.text = "Удалить запись '$name'?"

        // The host must be a MainActivity, or the cast throws. A detached sheet has a null
        // activity, so the call is skipped but the sheet still closes.
        deleteBtn.setOnClickListener {
            (activity as MainActivity?)?.onDeleteNote()
            dismiss()
        }

    }
}
