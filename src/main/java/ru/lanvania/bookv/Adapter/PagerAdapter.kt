/*
 * Feeds ViewPager2 five fixed pages by index, one fragment class per page. FragmentStateAdapter
 * creates each fragment when needed and keeps its saved state as the user pages.
 */
package ru.lanvania.bookv.Adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.lanvania.bookv.Fragment.FragmentAudiobook
import ru.lanvania.bookv.Fragment.FragmentBook
import ru.lanvania.bookv.Fragment.FragmentFilm
import ru.lanvania.bookv.Fragment.FragmentMain
import ru.lanvania.bookv.Fragment.FragmentSerial

class PagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            // Pages 0 to 4 map to the five fragments; any other index falls back to FragmentMain.
            return when (position) {
                0 -> FragmentMain()
                1 -> FragmentBook()
                2 -> FragmentAudiobook()
                3 -> FragmentFilm()
                4 -> FragmentSerial()
                else -> FragmentMain()
            }
        }

        override fun getItemCount(): Int {
            // Must match the number of when branches, otherwise pages would be missing or repeat
            // the fallback.
            return 5
        }
    }
