// Stand-in for androidx.percentlayout's PercentFrameLayout, a library no registry here serves:
// a plain FrameLayout under the same name (no percent layout attributes).
package androidx.percentlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PercentFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
