/*
 * Runs a CameraX preview and still capture inside the fragment's view. It shows each shot, turned
 * upright, in image_preview and hands that ImageView to the host activity on save. onViewCreated
 * wires the buttons, applies the stored flash mode to the icons and calls startCamera, which
 * rebinds preview and capture every time the lens changes. imageCapture is the shared state
 * between binding and shooting: startCamera sets it after a successful bind and clears it on
 * failure, so takePhoto does nothing until a camera is bound. Subclasses override onSave and
 * onClose to talk to another host.
 */
package ru.lanvania.bookv.Fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.databinding.ActivityCameraBinding

/**
 * The camera screen over AddActivity: a CameraX preview, a shot into image_preview, the flash and
 * the lens switches, and "save", which hands image_preview to the host. On a device without a
 * camera the preview stays empty and the screen still opens and closes.
 */
open class CameraFragment : Fragment() {
    /**
     * Assigned in onCreateView; the listeners in onViewCreated and the camera callbacks read it,
     * so they depend on that call having run first.
     */
    lateinit var binding: ActivityCameraBinding
    /**
     * Null until startCamera's listener has bound a camera, and set back to null when binding
     * throws.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Both survive rebinds: lensFacing is what the switch button toggles, and flashMode seeds each
     * new ImageCapture so it matches the icons on screen.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var flashMode = ImageCapture.FLASH_MODE_OFF

    /**
     * onSave finds this by casting the host activity; a host that does not implement it receives
     * nothing, but the screen still closes.
     */
    interface CameraFragmentListener {
        fun onImageCapture(imageView: ImageView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarCamera.setNavigationOnClickListener { onClose() }
        binding.imgCaptureBtn.setOnClickListener { takePhoto() }
        binding.saveBtn.setOnClickListener { onSave(binding.imagePreview) }
        binding.switchBtn.setOnClickListener {
            // Toggles between the two lenses, e.g. BACK becomes FRONT, then rebuilds the use cases
            // for the new lens.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            startCamera()
        }
        // flash shows while the flash is off, flash2 while it is on; a tap on either switches.
        binding.flash.setOnClickListener { setFlash(ImageCapture.FLASH_MODE_ON) }
        binding.flash2.setOnClickListener { setFlash(ImageCapture.FLASH_MODE_OFF) }
        // Runs before any camera is bound, so here only the field and the two icons change.
        setFlash(flashMode)
        startCamera()
    }

    /**
     * Keeps the mode in the field so a later rebind reuses it, and pushes it into the current
     * ImageCapture when one exists.
     */
    private fun setFlash(mode: Int) {
        flashMode = mode
        imageCapture?.flashMode = mode
        binding.flash.visibility = if (mode == ImageCapture.FLASH_MODE_ON) View.GONE else View.VISIBLE
        binding.flash2.visibility = if (mode == ImageCapture.FLASH_MODE_ON) View.VISIBLE else View.GONE
    }

    private fun startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor, so touching
        // views and fields inside it stays on the main thread.
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.preview.surfaceProvider)
                val capture = ImageCapture.Builder().setFlashMode(flashMode).build()
                // Releases the previous lens's preview and capture before the new pair is bound.
                provider.unbindAll()
                // Tied to the view's lifecycle, so the camera stops when the fragment's view is
                // destroyed.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, capture)
                // Assigned only after bindToLifecycle returns, so takePhoto gets a capture that is
                // already bound.
                imageCapture = capture
            } catch (e: Exception) {
                // No camera (or none facing that way): the screen stays usable without a preview.
                imageCapture = null
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        // No bound camera means the tap is ignored.
        val capture = imageCapture ?: return
        // Results arrive on the main executor because the success callback writes straight into
        // image_preview.
        capture.takePicture(ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val bitmap = image.toBitmap()
                val matrix = Matrix()
                // A frame reported at 90 degrees is turned 90 degrees clockwise, so its width and
                // height swap in the result.
                matrix.postRotate(image.imageInfo.rotationDegrees.toFloat())
                binding.imagePreview.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true))
                // Closed after the bitmap has been copied so the capture pipeline can reuse the
                // buffer.
                image.close()
            }

            override fun onError(exception: ImageCaptureException) {
                // Failures are only logged; image_preview keeps whatever it showed before.
                exception.printStackTrace()
            }
        })
    }

    /**
     * Passes the ImageView itself rather than its bitmap, and the listener runs before onClose, so
     * the host reads the picture while the camera screen is still up.
     */
    open fun onSave(imageView: ImageView) {
        (activity as? CameraFragmentListener)?.onImageCapture(imageView)
        onClose()
    }

    /**
     * The base version closes through AddActivity; FragmentCameraPerson overrides this for
     * PersonActivity.
     */
    open fun onClose() {
        (activity as AddActivity?)?.onCloseCamera()
    }
}
