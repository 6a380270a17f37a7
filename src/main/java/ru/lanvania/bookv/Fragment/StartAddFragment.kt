/*
 * First step of adding an item: the user enters a title and an author, picks a cover image, then
 * confirms with a button. onAttach requires the host to implement both listener interfaces. On
 * confirm, the host receives the cover bitmap (if any) and then the texts, before
 * AddActivity.onCloseFragment is called. Tapping the cover opens BottomSheetAdd, and onGalleryAdd,
 * onCameraAdd and onDelete are public entry points for choosing, capturing or clearing the cover.
 * A gallery pick returns through onActivityResult and is loaded into the cover ImageView with
 * Glide.
 */
package ru.lanvania.bookv.Fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.lanvania.bookv.AddActivity
import ru.lanvania.bookv.BottomSheet.BottomSheetAdd
import ru.lanvania.bookv.R

class StartAddFragment : Fragment() {

    /**
     * Both listeners point at the host activity and are set in onAttach.
     */
    private var listener: OnImageSelectedListener? = null
    private var listenerText: OnTextsSelectedListener? = null
    public val CAMERA_REQUEST_CODE = 0
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private val REQUEST_IMAGE = 1

    /**
     * Attaching fails with an exception unless the context implements both interfaces; which
     * interface is missing decides the exception type and message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is OnImageSelectedListener){
            listener = context
            listenerText = context as? OnTextsSelectedListener
            if(listenerText == null){
                throw ClassCastException("$context must implement OnTextsSelectedListener")
            }
        }else{
            throw RuntimeException("$context must implement OnImageSelectedListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_start_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startBtn = view.findViewById<View>(R.id.gotovo_btn_start)
        val cover = view.findViewById<ImageView>(R.id.imageView_cover_new)
        val nameArg = view.findViewById<EditText>(R.id.et_title_start)
        val avtorArg = view.findViewById<EditText>(R.id.et_avtor_start)
        val shadowView = view.findViewById<View>(R.id.gotovo_btn_shadow)
        // Alpha 70 out of 255 gives a translucent black shadow behind the button.
        shadowView.setBackgroundColor(Color.argb(70, 0,0,0))
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar_start)

        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.back)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // One watcher is shared by both fields, so it rechecks both texts instead of using the s
        // argument.
        val textWatcherName = object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button is shown while the title or the author is non-empty.
                val hasText = nameArg.text.isNotEmpty() || avtorArg.text.isNotEmpty()
                val visibility = if(hasText){
                    View.VISIBLE
                }else{
                    View.GONE
                }
                startBtn.visibility = visibility
            }
        }
        nameArg.addTextChangedListener(textWatcherName)
        avtorArg.addTextChangedListener(textWatcherName)

        startBtn.setOnClickListener {
            var name = ""
            var avtor = ""
            if(nameArg.text != null) {
                name = nameArg.text.toString()
            }
            if(avtorArg.text != null) {
                avtor = avtorArg.text.toString()
            }

            if(cover.drawable != null || nameArg.text != null || avtorArg.text != null) {
                // The bitmap is sent before the texts, and only when the cover has a drawable,
                // which selectImage needs.
                if(cover.drawable != null){
                    selectImage()
                }
                listenerText?.onTextsSelected(name, avtor)
                (activity as AddActivity?)?.onCloseFragment()
            }
        }
        cover.setOnClickListener {
            val dialog = BottomSheetAdd()
                dialog.show(requireFragmentManager(), "tag")
        }
    }

    /**
     * Visibility here is checked for null, not emptiness, and also needs a cover. With a cover set
     * and both fields empty, the button still appears. Typing later re-evaluates it through the
     * watcher, which ignores the cover.
     */
    override fun onResume() {
        val startBtn = view?.findViewById<View>(R.id.gotovo_btn_start)
        val cover = view?.findViewById<ImageView>(R.id.imageView_cover_new)
        val nameArg = view?.findViewById<EditText>(R.id.et_title_start)
        val avtorArg = view?.findViewById<EditText>(R.id.et_avtor_start)
        val visibility = if(cover?.drawable != null && nameArg?.text != null && avtorArg?.text != null){
            View.VISIBLE
        }else{
            View.GONE
        }
        startBtn?.visibility = visibility
        super.onResume()
    }

    /**
     * Precondition: the cover must hold a BitmapDrawable, as setImageBitmap produces; otherwise
     * the !! or the cast throws.
     */
    private fun selectImage(){
        val cover = view?.findViewById<ImageView>(R.id.imageView_cover_new)
        val drawable = cover!!.drawable
        val bitmap = (drawable as BitmapDrawable).bitmap
        listener?.onImageSelected(bitmap)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val cover = view?.findViewById<ImageView>(R.id.imageView_cover_new)
        // Only successful gallery picks are handled; a cancelled pick or another request code
        // leaves the cover unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE){

            // Cleared first so the previous cover is not shown while the new image loads.
            cover?.setImageDrawable(null)

            val uri: Uri? = data?.data

            val options: RequestOptions = RequestOptions().placeholder(R.drawable.load).error(R.drawable.load_error)
            // CustomTarget with no size loads the original-size bitmap. The callbacks set the
            // placeholder, the error image or the result on the cover by hand.
            Glide.with(this).asBitmap().load(uri).apply(options).into(object : CustomTarget<Bitmap?>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    cover?.setImageBitmap(resource)
                    }

                // The cover keeps whatever it shows when the target is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    cover?.setImageDrawable(errorDrawable)
                }
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    cover?.setImageDrawable(placeholder)
                }
            })

        }
    }

    /**
     * Camera capture is delegated to AddActivity.
     */
    fun onCameraAdd(){
        (activity as AddActivity?)?.onCameraAdd()
    }

    fun onGalleryAdd(){
        // Asks for one picture from external image content; the result comes back in
        // onActivityResult under REQUEST_IMAGE.
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        photoPickerIntent.setType("image/*")
        startActivityForResult(photoPickerIntent, REQUEST_IMAGE)
    }

    /**
     * Only clears the ImageView, so a later confirm click skips selectImage because the drawable
     * is null.
     */
    fun onDelete(){
        val cover = view?.findViewById<ImageView>(R.id.imageView_cover_new)
        cover?.setImageDrawable(null)

    }

    /**
     * The Up item (android.R.id.home) triggers the same back press as the toolbar arrow; other
     * items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return if(id == android.R.id.home){
            this.requireActivity().onBackPressed()
            true
        }else{
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Implemented by the host activity; it receives the cover bitmap on a confirm click with a
     * cover set.
     */
    interface OnImageSelectedListener{
        fun onImageSelected(image: Bitmap)
    }

    /**
     * Receives the title and author strings, possibly empty, on each confirm click.
     */
    interface OnTextsSelectedListener{
        fun onTextsSelected(name: String, avtor: String)
    }
}
