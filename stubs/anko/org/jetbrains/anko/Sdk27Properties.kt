// Stand-in for Anko 0.10 (org.jetbrains.anko) Sdk27Properties: resource-id properties of views (set only).
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Reading any of these properties throws UnsupportedOperationException in this stub, where Anko
 * throws its AnkoException.
 */
private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var TextView.textResource: Int
    get() = noGetter()
    set(v) = setText(v)

var TextView.textColorResource: Int
    get() = noGetter()
    set(v) = setTextColor(context.getColor(v))

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)
