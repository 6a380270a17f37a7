/*
 * Bottom sheet with camera, gallery and delete actions that call AddActivity's onCameraP,
 * onGalleryP and onDeleteP respectively, then dismiss itself. It mirrors BottomSheet but uses a
 * separate layout and separate activity callbacks.
 */
package ru.lanvania.bookv.BottomSheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.R

class BottomSheetAdd: BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_add_start, container)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Views are looked up by their own ids, so this layout does not share ids with
        // BottomSheet's layout.
        val photo: View = v.findViewById(R.id.photo_new)
        val gallery: View = v.findViewById(R.id.gallery_new)
        val delete_photo: View = v.findViewById(R.id.delete_photo_n)


        // When activity is null the action is skipped but the sheet is still dismissed.
        photo.setOnClickListener{
            (activity as AddActivity?)?.onCameraP()
            dismiss()
        }

        gallery.setOnClickListener{
            (activity as AddActivity?)?.onGalleryP()
            dismiss()
        }

        delete_photo.setOnClickListener{
            (activity as AddActivity?)?.onDeleteP()
            dismiss()
        }
    }



}
