/*
 * A ViewPager whose swipe paging depends on a public flag. With the flag off, both touch hooks
 * return false without reaching the superclass, so the pager neither intercepts nor drags.
 */
package com.example.fontstyleapp.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeLockViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Starts false, so swiping stays locked until a caller sets it true.
     */
    var swipePagingEnabled: Boolean = false

    /**
     * Returning false leaves touches to child views instead of starting a page drag.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (swipePagingEnabled) {
            false -> false
            true -> {
                super.onInterceptTouchEvent(event)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (swipePagingEnabled) {
            false -> false
            true -> {
                super.onTouchEvent(event)
            }
        }
    }
}
