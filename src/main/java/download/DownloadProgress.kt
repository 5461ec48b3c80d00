package download

/**
 * Bytes downloaded so far of total; a chunked body has no known total.
 */
data class DownloadProgress(val downloaded: Long, val total: Long, val isChunked: Boolean)
