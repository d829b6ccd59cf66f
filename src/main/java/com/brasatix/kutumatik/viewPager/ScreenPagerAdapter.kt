/*
 * Feeds a ViewPager three pages that already exist inside its container, found by id rather than
 * inflated, so destroyItem leaves them in place.
 */
package com.brasatix.kutumatik.viewPager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.brasatix.kutumatik.sinif3.R

class ScreenPagerAdapter : PagerAdapter()
{
    override fun isViewFromObject(view: View, obj: Any): Boolean
    {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any
    {
        return container.findViewById<View>(when(position)
        {
            0 -> R.id.leftDrawView
            1 -> R.id.soruRootLayout
            else -> R.id.rightDrawView
        })
    }

    /**
     * Pages 0 and 2 take half the pager width, and page 1 takes all of it.
     */
    override fun getPageWidth(position: Int): Float = if(position == 0 || position == 2) .5f else 1f

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}

    override fun getCount(): Int = 3
}
