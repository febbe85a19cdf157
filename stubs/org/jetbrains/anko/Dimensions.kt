/* Stand-in for Anko's dimension helpers (org.jetbrains.anko, no longer served with this API): dip only. */
package org.jetbrains.anko

import android.content.Context

/** dp to whole pixels for this context's screen density. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
