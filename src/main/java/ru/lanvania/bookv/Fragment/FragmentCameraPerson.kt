package ru.lanvania.bookv.Fragment

import android.widget.ImageView
import ru.lanvania.bookv.PersonActivity

/**
 * The camera screen of CameraFragment over PersonActivity: "save" hands the picture to the
 * person's form.
 */
class FragmentCameraPerson : CameraFragment() {

    interface CameraFragmentListenerPerson {
        fun onImageCapturePerson(imageView: ImageView)
    }

    /**
     * The same flow as CameraFragment.onSave, but through the person form's listener; a host
     * without it only closes the camera.
     */
    override fun onSave(imageView: ImageView) {
        (activity as? CameraFragmentListenerPerson)?.onImageCapturePerson(imageView)
        onClose()
    }

    override fun onClose() {
        (activity as PersonActivity?)?.onCloseCamera()
    }
}
