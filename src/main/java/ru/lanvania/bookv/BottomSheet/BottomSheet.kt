/*
 * Bottom sheet offering three cover-image actions: take a photo, pick from the gallery, or delete
 * the cover. Each tap calls the matching method on the hosting AddActivity and then dismisses the
 * sheet, so the sheet keeps no state of its own.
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

class BottomSheet: BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_dialog_fragment, container)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val photo: View = v.findViewById(R.id.photo)
        val gallery: View = v.findViewById(R.id.gallery)
        val delete_photo: View = v.findViewById(R.id.delete_photo)


        // The safe call skips the action when the fragment is detached and activity is null. A
        // host that is not an AddActivity makes the cast throw.
        photo.setOnClickListener{
            (activity as AddActivity?)?.onCameraAdd()
            dismiss()
        }

        gallery.setOnClickListener{
            (activity as AddActivity?)?.onGalleryAdd()
            dismiss()

        }

        delete_photo.setOnClickListener{
            (activity as AddActivity?)?.onDeleteCover()
            dismiss()
        }
    }



}
