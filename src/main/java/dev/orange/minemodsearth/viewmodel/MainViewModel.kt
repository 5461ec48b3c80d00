package dev.orange.minemodsearth.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.orange.minemodsearth.remote.pojo.mods.ListPojo
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreApps
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.Repository
import state.UiState
import task.LoadTask
import taskutils.TaskUtils

class MainViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: Repository
) : ViewModel() {

    var moreApps: MoreApps? = null
    var scope: CompletableJob = Job()
    val uiState = MutableLiveData<UiState>()

    val storeObserver = Observer<ListPojo> {
        modList = it
        it.mods?.let { List -> mods = List }
        uiState.value = UiState.Success(null)
    }
    val errorObserver = Observer<String> {
        // The error stream uses "end" to mean no further results, shown as Empty with the current
        // list and query.
        uiState.value = if (it == "end")
            UiState.Empty(modList, lastQuery)
        else
            UiState.Error(it)
    }
    var mods: List<ModEntity> = emptyList()
    var modList: ListPojo? = null
    var lastQuery = ""
    val progress = MutableLiveData<Int>()

    /**
     * Detach both observers from the repository's streams before tearing down its job and the
     * progress job.
     */
    override fun onCleared() {
        repository.store.removeObserver(storeObserver)
        repository.error.removeObserver(errorObserver)
        repository.clear()
        repository.job.cancel()
        cancelTask()
        scope.cancel()
    }

    /**
     * Never returns null; a missing or empty list becomes a fresh ListPojo.
     */
    fun getModList(): ListPojo = modList.takeIf { !it.isNullOrEmpty() } ?: ListPojo()

    fun startProgress(progressMax: Int) {
        // A new Job is needed because a cancelled one cannot start children.
        scope = Job()
        viewModelScope.launch(Dispatchers.IO + scope) {
            var progressCurrent = 0
            // 100 ticks of progressMax*10 ms, so progressMax=5 gives 50 ms per step and about 5 s
            // in total.
            while (progressCurrent < 100) {
                progressCurrent++
                progress.postValue(progressCurrent)
                delay(progressMax * 10L)
            }
        }
    }
    var loadTask: LoadTask? = null

    fun cancelTask() {
        if (loadTask?.isRunning() == true) TaskUtils.cancel(loadTask!!)
    }
}
