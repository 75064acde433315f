/*
 * Base for runtime exceptions that carry the Fragment they concern.
 */
package app.errors

import androidx.fragment.app.Fragment

abstract class FragmentStateException(@JvmField val fragment: Fragment, message: String?) : RuntimeException(message)
