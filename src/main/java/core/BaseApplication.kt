/*
 * An empty Application base with no members of its own.
 */
package core

import android.app.Application

open class BaseApplication : Application()
