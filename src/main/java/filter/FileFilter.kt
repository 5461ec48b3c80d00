/*
 * Decides whether a file is accepted, given a Holder of Entry.
 */
package filter

import holder.Holder
import model.Entry
import java.io.File

interface FileFilter {
   fun accept(file: File, result: Holder<Entry>): Boolean
}
