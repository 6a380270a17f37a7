/*
 * Lets the user edit a free-text note for one item and keeps it in a text file named after the
 * "idKey" argument, inside the comment_file folder of the app-private images directory. When the
 * view is created, any existing file is loaded into the EditText. The text is then written back on
 * every tenth text change, on the toolbar arrow and on the system back press.
 * onRecordFileImpression is the single write path, and onProviderFileSave writes and then triggers
 * the activity's back press.
 */
package ru.lanvania.bookv.Fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import ru.lanvania.bookv.R

class ImpressionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_impression, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar_impression)
        val id = arguments?.getString("idKey")
        val et = requireView().findViewById<EditText>(R.id.impression_et)

        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.back_arrow)
        toolbar.setNavigationOnClickListener {
            // Saves before leaving so edits made since the last tenth-change save are kept.
            onRecordFileImpression(et.text.toString())
            this.requireActivity().onBackPressed()
        }

        // Reads from the same path that onRecordFileImpression writes to; with no "idKey" argument
        // the name interpolates to null.txt.
        val file = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/comment_file/$id.txt")

        if(file.exists()) {
            val readString = file.readText()
            et.setText(readString)
        }

        // The watcher is added after the file is loaded, so the setText above is not counted.
        var limit = 0

        // Save the text automatically after every tenth change
        et.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each onTextChanged call counts once however many characters it changed, so saves
                // happen on calls 10, 20, 30 and so on.
                limit++
                if(limit%10 == 0) {
                    onRecordFileImpression(et.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                        onRecordFileImpression(et.text.toString())
                            // Disabling first makes onBackPressed skip this callback and go to the
                            // next handler instead of recursing; re-enabling lets later back
                            // presses save again.
                            isEnabled = false
                            requireActivity().onBackPressed()
                            isEnabled = true
                }
            }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

    fun onRecordFileImpression(text:String){
        val id = arguments?.getString("idKey")

        val path = File("${requireContext().getDir("images", Context.MODE_PRIVATE)}/comment_file")
        val file = File(path, "$id.txt")

        // FileOutputStream replaces the whole file each time, and use closes the stream even if
        // write throws; the comment_file directory must already exist because it is not created
        // here.
        FileOutputStream(file).use {
            it.write(text.toByteArray())}}

    /**
     * Reads the EditText from the view, so it may only be called while the view exists.
     */
    fun onProviderFileSave(){
        val et = requireView().findViewById<EditText>(R.id.impression_et)
        onRecordFileImpression(et.text.toString())
        onCloseFragment()
    }

    private fun onCloseFragment(){
        requireActivity().onBackPressed()
    }

}
