package model

import java.io.File

/**
 * A download: its id, the url and where the file goes.
 */
data class Task(val id: String, val url: String, val dir: File, val fileName: String)
