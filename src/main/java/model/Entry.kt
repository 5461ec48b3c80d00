package model

import java.io.File

/**
 * A file that a filter accepted.
 */
class Entry(val file: File)
