/*
 * Sets the text size from a style name in XML attributes: TITLE_TEXT, NORMAL_TEXT and DES_TEXT
 * give 5.8, 5.0 and 4.5 sp. Any other name, or no attributes, keeps the inherited size.
 */
package com.example.fontstyleapp.customviews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.actions.ThemeAttributes

class CustomBoldTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, ThemeAttributes.attributeIds)
            // Index 0 is the first id in ThemeAttributes.attributeIds; an unset attribute yields
            // null, which skips sizing.
            val textStyle = typedArray.getString(0)
            textStyle?.let { style ->
                when (style) {
                    "TITLE_TEXT" -> textSize = 5.8f
                    "NORMAL_TEXT" -> textSize = 5.0f
                    "DES_TEXT" -> textSize = 4.5f
                }
            }
            // Recycled only after the read; the TypedArray must not be touched afterwards.
            typedArray.recycle()
        }
    }

    /**
     * Adds nothing beyond the default text drawing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
