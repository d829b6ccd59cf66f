/*
 * Inflates the main screen layout into itself, keeps references to its buttons, text and
 * containers, and sets up a three-page pager whose pages are views already in that layout. On
 * creation the question container is emptied and the pager moves to its middle page.
 */
package com.brasatix.kutumatik.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.brasatix.kutumatik.sinif3.R
import com.brasatix.kutumatik.viewPager.MyViewPager
import com.brasatix.kutumatik.viewPager.ScreenPagerAdapter

class KutumatikLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
{
    /**
     * attachToRoot is true, so inflate returns this layout, and every lookup below searches its
     * newly added children.
     */
    val rootLay : View = LayoutInflater.from(context).inflate(R.layout.kutumatik_layout, this, true)

    val kutuRootLay : LinearLayout = rootLay.findViewById(R.id.kutuRootLay)
    val solUstButton : Button = rootLay.findViewById(R.id.solUstButton)
    val sagUstButton : Button = rootLay.findViewById(R.id.sagUstButton)
    val altTextView : TextView = rootLay.findViewById(R.id.altTextView)

    val soll : Button = rootLay.findViewById(R.id.soll)
    val sagg : Button = rootLay.findViewById(R.id.sagg)
    val soruRootLay : FrameLayout = rootLay.findViewById(R.id.soruRootLayout)

    val viewPager : MyViewPager = rootLay.findViewById(R.id.viewPager)

    init
    {
        clearViews()

        setupPager()
    }

    fun clearViews() = apply{
        // removeAllViewsInLayout drops the children without requesting a new layout pass, and the
        // layout is returned for chaining.
        soruRootLay.removeAllViewsInLayout()
    }

    fun setupPager()
    {
        viewPager.apply {
            adapter = ScreenPagerAdapter()
            // Page 1 is soruRootLayout, so the pager opens on that area with the half-width side
            // pages on either side.
            setCurrentItem(1, true)
        }
    }
}
