/*
 * Offers PersonActivity three photo actions in a bottom sheet: take a photo with the camera, pick
 * one from the gallery, or remove the current cover. Each button first calls the matching activity
 * method and then dismisses the sheet.
 */
package ru.lanvania.bookv.BottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.lanvania.bookv.PersonActivity
import ru.lanvania.bookv.R

class BottomSheetPerson : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_dialog_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val photoBtn = view.findViewById<View>(R.id.photo)
        val galleryBtn = view.findViewById<View>(R.id.gallery)
        val deletePhotoBtn = view.findViewById<View>(R.id.delete_photo)

        // The host must be a PersonActivity, or the cast throws. A null activity from a detached
        // sheet just skips the call.
        photoBtn.setOnClickListener {
            (activity as PersonActivity?)?.onCameraAdd()
            dismiss()
        }

        galleryBtn.setOnClickListener {
            (activity as PersonActivity?)?.onGalleryAdd()
            dismiss()
        }

        deletePhotoBtn.setOnClickListener {
            (activity as PersonActivity?)?.onDeleteCover()
            dismiss()
        }

    }
}
