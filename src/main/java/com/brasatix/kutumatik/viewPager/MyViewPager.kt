package com.brasatix.kutumatik.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** Never intercepts touch events, so child views keep receiving them */
class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
{
    /**
     * Swipes reach the pager only when no child consumes the touch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
}
