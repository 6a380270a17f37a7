/*
 * Shows one notes section for a title, picked by the "KeyDop4" extra: a list for "Цитата",
 * "Момент" or "Комментарий", or ImpressionFragment for any other value. onCreate shows one of
 * three lists and one of four marker views, picked by the "KeyDop2" extra. The chosen adapter gets
 * the "KeyDop3" extra with its last five characters dropped. Each list branch observes
 * NoteViewModel.allnotes to refill its adapter, schedules onUpdateAdapter five seconds later, and
 * opens the matching dialog from the toolbar's add_c item. Item clicks open the same dialogs with
 * the clicked position, and onResume passes the trimmed key to the quote adapter again.
 */
package ru.lanvania.bookv

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.lanvania.bookv.Adapter.CitatAdapter
import ru.lanvania.bookv.Adapter.CommentAdapter
import ru.lanvania.bookv.Adapter.MomentAdapter
import ru.lanvania.bookv.Database.NoteDatabase
import ru.lanvania.bookv.Dialog.DialogCitat
import ru.lanvania.bookv.Dialog.DialogComment
import ru.lanvania.bookv.Dialog.DialogMoment
import ru.lanvania.bookv.Fragment.ImpressionFragment
import ru.lanvania.bookv.Models.Note
import ru.lanvania.bookv.Models.NoteViewModel
import ru.lanvania.bookv.databinding.ActivityDopBinding

/**
 * Each adapter is built with this activity as its click listener, so taps in any of the three
 * lists come back to the onItemClicked methods below.
 */
class DopActivity : AppCompatActivity(), CitatAdapter.CitatClickListener, MomentAdapter.MomentClickListener, CommentAdapter.CommentClickListener {
    /**
     * Assigned first in onCreate; every view access in this class goes through it, so nothing may
     * read it before that.
     */
    private lateinit var binding: ActivityDopBinding
    private var database: NoteDatabase? = null
    private var oldNote: Note? = null
    private lateinit var adapterCitat: CitatAdapter
    private lateinit var adapterMoment: MomentAdapter
    private lateinit var adapterComment: CommentAdapter
    /**
     * Assigned only in the three list branches of onCreate and in onUpdateAdapter; in the
     * impression branch it stays unset, and reading a lateinit before assignment throws.
     */
    lateinit var viewModel: NoteViewModel
    // Holds the delayed adapter refresh, which is dropped when the screen is destroyed.
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val format = intent.getStringExtra("KeyDop2") //Тип: Книга, Фильм, Сериал, Аудиокнига
        val section = intent.getStringExtra("KeyDop4") //Раздел: Цитата, Момент, Комментарий

        // All three adapters are created and attached whatever the section, so onUpdateAdapter and
        // onResume can call any of them; only the shown list's adapter is given a key below.
        adapterCitat = CitatAdapter(this, this)
        adapterMoment = MomentAdapter(this, this)
        adapterComment = CommentAdapter(this, this)

        binding.recyclerViewCitat.adapter = adapterCitat
        binding.recyclerViewMoment.adapter = adapterMoment
        binding.recyclerViewComment.adapter = adapterComment

        // Tells each RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout pass on item updates.
        binding.recyclerViewCitat.setHasFixedSize(true)
        binding.recyclerViewMoment.setHasFixedSize(true)
        binding.recyclerViewComment.setHasFixedSize(true)

        binding.toolbarAdd.navigationIcon = ContextCompat.getDrawable(this, R.drawable.back_arrow)
        // The back arrow only triggers the normal back action; no data is saved here.
        binding.toolbarAdd.setNavigationOnClickListener { onBackPressed() }


        // Matching is by exact string, so a null or unknown "KeyDop4" falls to the else branch and
        // shows the impression fragment.
        when (section) { //================================Цитата================================
        "Цитата" -> {
            binding.recyclerViewCitat.visibility = View.VISIBLE
            binding.recyclerViewMoment.visibility = View.GONE
            binding.recyclerViewComment.visibility = View.GONE
            binding.holderFragment.visibility = View.GONE

            binding.citat.text = "Цитата" //Title
            binding.textCitata.text = "Цитата"
            binding.textCitata2.text = "Цитата"
            binding.textCitata3.text = "Цитата"
            binding.textCitata4.text = "Цитата"

            // One span in a vertical staggered grid lays items out as a single column.
            val mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerViewCitat.layoutManager = mLayoutManager

            // If the format matches none of the four values, no marker view is changed and each
            // keeps the visibility from the layout.
            when (format) { //Цвет View
                "Книга" -> {
                    binding.viewStr.visibility = View.VISIBLE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.GONE
                    binding.viewAud.visibility = View.GONE
                }
                "Фильм" -> {
                    binding.viewStr.visibility = View.GONE
                    binding.viewTime.visibility = View.VISIBLE
                    binding.viewSer.visibility = View.GONE
                    binding.viewAud.visibility = View.GONE
                }
                "Сериал" -> {
                    binding.viewStr.visibility = View.GONE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.VISIBLE
                    binding.viewAud.visibility = View.GONE
                }
                "Аудиокнига" ->{
                    binding.viewStr.visibility = View.GONE
                    binding.viewAud.visibility = View.VISIBLE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.GONE
                }
            }

            //////////////AdapterCitat////////////////

            val key = intent.getStringExtra("KeyDop3")?.dropLast(5) //id book без последних 5 символов
            // dropLast(5) keeps all but the last five characters, for example "abcdefgh" becomes
            // "abc"; a shorter string becomes empty. If the extra is missing, key is null and the
            // adapter gets no key.
            key?.let { adapterCitat.setDataCt(it) }

            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            // ViewModelProvider scoped to this activity returns the same NoteViewModel instance on
            // later calls, including the one in onUpdateAdapter.
            viewModel = ViewModelProvider(this@DopActivity, factory).get(NoteViewModel::class.java)

            // The observer is tied to this activity's lifecycle: it gets the current list once the
            // activity is started, then each change, and the whole list goes to updateList.
            viewModel.allnotes.observe(this@DopActivity) { list ->
                adapterCitat.updateList(list)
            }

            database = NoteDatabase.getDatabase(this)
            // Runs onUpdateAdapter once, five seconds after onCreate, on the main thread;
            // onDestroy cancels it if the activity goes first.
            handler.postDelayed({ onUpdateAdapter() }, 5000)

            // Returns true only for add_c, so other menu items stay unhandled.
            binding.toolbarAdd.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.add_c -> {
                        // The current item count becomes the index of the new entry; it is null
                        // only if the list has no adapter.
                        val i = binding.recyclerViewCitat.adapter?.itemCount
                        if (i != null) {
                            // With key "abc" and two quotes shown, the path is "abcCitat/2". The
                            // second argument is "-1", where item clicks pass the clicked
                            // position. A null key or format is written as the text "null".
                            DialogCitat.newInstance("$key" + "Citat/$i", "-1", "$format").show(
                                supportFragmentManager, "DialogCitatFragment"
                            )
                        } else {
                            // Without an adapter count, the new entry is placed at index 0.
                            DialogCitat.newInstance("$key" + "Citat/0", "-1", "$format").show(
                                supportFragmentManager, "DialogCitatFragment"
                            )
                        }
                        true
                    }
                    else -> false
                }
            }
        }

            //================================Момент================================
            "Момент" -> {
            // Same steps as the quote branch, but with the moment list, the moment adapter and
            // DialogMoment.
            binding.recyclerViewCitat.visibility = View.GONE
            binding.recyclerViewComment.visibility = View.GONE
            binding.recyclerViewMoment.visibility = View.VISIBLE
            binding.holderFragment.visibility = View.GONE

            binding.citat.text = "Моменты" //Title
            binding.textCitata.text = "Момент"
            binding.textCitata2.text = "Момент"
            binding.textCitata3.text = "Момент"
            binding.textCitata4.text = "Момент"

            val mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerViewMoment.layoutManager = mLayoutManager

            when (format) { //Цвет View
                "Книга" -> {
                    binding.viewStr.visibility = View.VISIBLE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.GONE
                    binding.viewAud.visibility = View.GONE
                }
                "Фильм" -> {
                    binding.viewStr.visibility = View.GONE
                    binding.viewTime.visibility = View.VISIBLE
                    binding.viewSer.visibility = View.GONE
                    binding.viewAud.visibility = View.GONE
                }
                "Сериал" -> {
                    binding.viewStr.visibility = View.GONE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.VISIBLE
                    binding.viewAud.visibility = View.GONE
                }
                "Аудиокнига" ->{
                    binding.viewStr.visibility = View.GONE
                    binding.viewAud.visibility = View.VISIBLE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.GONE
                }
            }

            //////////////AdapterMoment////////////////

            val key = intent.getStringExtra("KeyDop3")?.dropLast(5) //id book без последних 5 символов
            // Only the moment adapter gets the key in this branch.
            key?.let { adapterMoment.setDataMt(it) }

            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            viewModel = ViewModelProvider(this@DopActivity, factory).get(NoteViewModel::class.java)

            viewModel.allnotes.observe(this@DopActivity) { list ->
                adapterMoment.updateList(list)
            }

            database = NoteDatabase.getDatabase(this)
            handler.postDelayed({ onUpdateAdapter() }, 5000)

            binding.toolbarAdd.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.add_c -> {
                        val i = binding.recyclerViewMoment.adapter?.itemCount
                        if (i != null) {
                            // With key "abc" and four moments shown, the path is "abcMoment/4".
                            DialogMoment.newInstance("$key" + "Moment/$i", "-1", "$format").show(
                                supportFragmentManager, "DialogMomentFragment"
                            )
                        } else {
                            DialogMoment.newInstance("$key" + "Moment/0", "-1", "$format").show(
                                supportFragmentManager, "DialogMomentFragment"
                            )
                        }
                        true
                    }
                    else -> false
                }
            }
        }

            /////////////////////Комментарий///////////////////////
            "Комментарий" -> {
            // Same steps again, with the comment list, the comment adapter and DialogComment.
            binding.recyclerViewCitat.visibility = View.GONE
            binding.recyclerViewMoment.visibility = View.GONE
            binding.recyclerViewComment.visibility = View.VISIBLE
            binding.holderFragment.visibility = View.GONE

            binding.citat.text = "Комментарии" //Title
            binding.textCitata.text = "Комментарий"
            binding.textCitata2.text = "Комментарий"
            binding.textCitata3.text = "Комментарий"
            binding.textCitata4.text = "Комментарий"

            val mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerViewComment.layoutManager = mLayoutManager

            when (format) { //Цвет View
                "Книга" -> {
                    binding.viewStr.visibility = View.VISIBLE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.GONE
                    binding.viewAud.visibility = View.GONE
                }
                "Фильм" -> {
                    binding.viewStr.visibility = View.GONE
                    binding.viewTime.visibility = View.VISIBLE
                    binding.viewSer.visibility = View.GONE
                    binding.viewAud.visibility = View.GONE
                }
                "Сериал" -> {
                    binding.viewStr.visibility = View.GONE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.VISIBLE
                    binding.viewAud.visibility = View.GONE
                }
                "Аудиокнига" ->{
                    binding.viewStr.visibility = View.GONE
                    binding.viewAud.visibility = View.VISIBLE
                    binding.viewTime.visibility = View.GONE
                    binding.viewSer.visibility = View.GONE
                }
            }

            //////////////AdapterComment////////////////

            val key = intent.getStringExtra("KeyDop3")?.dropLast(5) //id book без последних 5 символов
            key?.let { adapterComment.setDataCm(it) }

            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            viewModel = ViewModelProvider(this@DopActivity, factory).get(NoteViewModel::class.java)

            viewModel.allnotes.observe(this@DopActivity) { list ->
                adapterComment.updateList(list)
            }

            database = NoteDatabase.getDatabase(this)
            handler.postDelayed({ onUpdateAdapter() }, 5000)

            binding.toolbarAdd.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.add_c -> {
                        val i = binding.recyclerViewComment.adapter?.itemCount
                        if (i != null) {
                            // With key "abc" and no comments yet, the path is "abcComment/0".
                            DialogComment.newInstance("$key" + "Comment/$i", "-1", "$format").show(
                                supportFragmentManager, "DialogCommentFragment")
                        } else {
                            DialogComment.newInstance("$key" + "Comment/0", "-1", "$format").show(
                                supportFragmentManager, "DialogCommentFragment"
                            )
                        }
                        true
                    }
                    else -> false
                }
            }
        }

            //////////////////Impression//////////////
            else -> {
            // The quote list and the fragment holder are both shown. No toolbar menu listener is
            // set in this branch, and viewModel is not assigned.
            binding.recyclerViewCitat.visibility = View.VISIBLE
            binding.recyclerViewMoment.visibility = View.GONE
            binding.recyclerViewComment.visibility = View.GONE
            binding.holderFragment.visibility = View.VISIBLE

            val key = intent.getStringExtra("KeyDop3")?.dropLast(5) //id book без последних 5 символов
            val bundles = Bundle()
            // The fragment key has no slash or index: key "abc" gives "abcComment", and a null key
            // gives "nullComment".
            bundles.putString("idKey", "${key}" + "Comment")
            val newFragment = ImpressionFragment()
            newFragment.arguments = bundles
            val transaction = supportFragmentManager.beginTransaction()
            // replace swaps out anything already in holder_fragment; commit runs the transaction
            // later, not during this call.
            transaction.replace(R.id.holder_fragment, newFragment).commit()
        }

        }

    }

    override fun onItemClickedCitat(position: Int) {
        // The path passed for an edit ends in one placeholder character, which the dialog drops
        // before adding the position (a count of 10 or more has two digits). The clicked item is
        // given only by position.
        val i = binding.recyclerViewCitat.adapter?.itemCount
        // Trimmed the same way as in onCreate, so the dialog path starts with the same prefix as
        // the one built from the menu.
        val key = intent.getStringExtra("KeyDop3")?.dropLast(5)

        if (i != null) {
            // The "!!" on "KeyDop2" throws if the extra is absent. The menu path in onCreate
            // passes "$format" instead and sends the text "null".
            DialogCitat.newInstance("$key" + "Citat/0", position.toString(), intent.getStringExtra("KeyDop2")!!).show(
                supportFragmentManager,
                "DialogCitatFragment"
            )
        } else {
            DialogCitat.newInstance("$key" + "Citat/0", position.toString(), intent.getStringExtra("KeyDop2")!!).show(
                supportFragmentManager,
                "DialogCitatFragment"
            )
        }
    }

    /**
     * Mirrors onItemClickedCitat for the moment list: the path ends in "Moment/0" and the clicked
     * position is passed as text.
     */
    override fun onItemClickedMoment(position: Int) {
        val i = binding.recyclerViewMoment.adapter?.itemCount
        val key = intent.getStringExtra("KeyDop3")?.dropLast(5)

        if (i != null) {
            DialogMoment.newInstance("$key" + "Moment/0", position.toString(), intent.getStringExtra("KeyDop2")!!).show(
                supportFragmentManager,
                "DialogMomentFragment"
            )
        } else {
            DialogMoment.newInstance("$key" + "Moment/0", position.toString(), intent.getStringExtra("KeyDop2")!!).show(
                supportFragmentManager,
                "DialogMomentFragment"
            )
        }
    }

    /**
     * Mirrors onItemClickedCitat for the comment list: the path ends in "Comment/0" and the
     * clicked position is passed as text.
     */
    override fun onItemClickedComment(position: Int) {
        val i = binding.recyclerViewComment.adapter?.itemCount
        val key = intent.getStringExtra("KeyDop3")?.dropLast(5)
        if (i != null) {
            DialogComment.newInstance("$key" + "Comment/0", position.toString(), intent.getStringExtra("KeyDop2")!!).show(
                supportFragmentManager,
                "DialogCommentFragment"
            )
        } else {
            DialogComment.newInstance("$key" + "Comment/0", position.toString(), intent.getStringExtra("KeyDop2")!!).show(
                supportFragmentManager,
                "DialogCommentFragment")
        }
    }

    /**
     * Runs from the delayed handler post. It fetches the same view model and adds three more
     * observers to allnotes, one for each adapter.
     */
    fun onUpdateAdapter() {

        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        viewModel = ViewModelProvider(this@DopActivity, factory).get(NoteViewModel::class.java)

        // A new observer on LiveData that already holds a value receives it as soon as the
        // activity is started, so all three adapters are refilled at once.
        viewModel.allnotes.observe(this@DopActivity) { list ->
            adapterCitat.updateList(list)
        }

        database = NoteDatabase.getDatabase(this)

        // From here on each change to allnotes reaches every adapter. The shown list's adapter
        // also still has its observer from onCreate, so it gets updateList twice per change.
        viewModel.allnotes.observe(this@DopActivity) { list ->
            adapterMoment.updateList(list)
        }

        database = NoteDatabase.getDatabase(this)

        viewModel.allnotes.observe(this@DopActivity) { list ->
            adapterComment.updateList(list)
        }

        database = NoteDatabase.getDatabase(this)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, which includes
        // the delayed onUpdateAdapter.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Runs on each return to the screen, after onCreate on first start, whatever the section.
     */
    override fun onResume() {
        val key = intent.getStringExtra("KeyDop3")?.dropLast(5) //id book без последних 5 символов
        // Only the quote adapter is given the key here, even when the moment or comment list is
        // shown.
        key?.let { adapterCitat.updateDataCt(it) }
        super.onResume()
    }

}
