/*
 * Holds the mod catalogue state for the activity and exposes it as uiState and progress LiveData.
 * fetchMods attaches two forever-observers to the repository's store and error streams, then loads
 * mods, more-apps and premium flags in a coroutine. The observers turn each emission into a
 * UiState. download builds a LoadTask whose progress, install and error callbacks act on this
 * model. onCleared detaches the observers and cancels the repository job, any running task and the
 * progress job.
 */
package dev.orange.minemodsearth.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.orange.minemodsearth.app.ads.internal.InstallInfo
import dev.orange.minemodsearth.remote.pojo.mods.DownloadFile
import dev.orange.minemodsearth.remote.pojo.mods.ListPojo
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreApps
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import model.Task
import repository.Repository
import state.UiState
import task.LoadTask
import taskutils.TaskUtils
import viewmodel.actions.AwaitClientCoroutine
import viewmodel.actions.ConfirmInstallAction
import viewmodel.actions.DownloadPercentAction
import viewmodel.actions.MarkPremiumAction
import viewmodel.actions.SetErrorStateAction

class MainViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: Repository
) : ViewModel() {

    var moreApps: MoreApps? = null
    var progressJob: CompletableJob = Job()
    val uiState = MutableLiveData<UiState>()

    /**
     * Every new list replaces modList, but mods changes only when the list carries a non-null mods
     * field.
     */
    val storeObserver = Observer<ListPojo> {
        modList = it
        it.mods?.let { list -> mods = list }
        uiState.value = UiState.Success(null)
    }
    val errorObserver = Observer<String> {
        // The literal "end" means no more results and yields Empty with the current list and
        // query; any other message becomes Error.
        uiState.value = if (it == "end")
            UiState.Empty(modList, lastQuery)
        else
            UiState.Error(it)
    }
    var mods: List<ModEntity> = emptyList()
    var modList: ListPojo? = null
    var lastQuery: String? = ""
    val progress = MutableLiveData<Int>()

    override fun onCleared() {
        // These observers were added with observeForever and are not tied to a lifecycle, so they
        // must be removed by hand here.
        repository.store.removeObserver(storeObserver)
        repository.error.removeObserver(errorObserver)
        repository.clear()
        repository.job.cancel()
        cancelTask()
        progressJob.cancel()
    }

    /**
     * Gives a new empty ListPojo when modList is null or reports empty, so callers never get null.
     */
    @JvmName("getModListOrNew")
    fun getModList(): ListPojo = modList.takeIf { !it.isNullOrEmpty() } ?: ListPojo()

    fun startProgress(progressMax: Int) {
        // Each call installs a fresh Job, so onCleared cancels only the latest loop.
        progressJob = Job()
        viewModelScope.launch(Dispatchers.IO + progressJob) {
            var progressCurrent = 0
            while (progressCurrent < 100) {
                progressCurrent++
                progress.postValue(progressCurrent)
                // Each of the 100 steps waits progressMax × 10 ms; with progressMax 5 that is 50
                // ms a step, about 5 s in all.
                delay(progressMax * 10L)
            }
        }
    }
    var loadTask: LoadTask? = null

    /**
     * Loads the mod list, then the more-apps list; once the premium state is known the premium
     * mods are marked (DATA_FETCHED). A failed request ends in ERROR.
     */
    fun fetchMods(apiKey: String) {
        repository.store.observeForever(storeObserver)
        repository.error.observeForever(errorObserver)
        viewModelScope.launch {
            try {
                repository.loadMods(apiKey)
                // modList is read as set by storeObserver during loadMods; with no mods, more-apps
                // and premium marking are skipped.
                if (modList.isNullOrEmpty()) return@launch
                moreApps = repository.loadMoreApps()
                // Premium marking runs only after this awaited call returns.
                AwaitClientCoroutine()()
                MarkPremiumAction(this@MainViewModel)()
            } catch (e: Exception) {
                // Any exception from the loads or actions is routed to the error state instead of
                // escaping the coroutine.
                SetErrorStateAction(this@MainViewModel)(e)
            }
        }
    }

    /**
     * Starts downloading the chosen file into dir.
     */
    fun download(file: DownloadFile, dir: File) {
        uiState.value = UiState.DOWNLOADING_FROM_MF
        // The install path is dir plus file.name, the same target given to the Task.
        loadTask = LoadTask(Task(file.ID, file.url, dir, file.name), DownloadPercentAction(this),
            ConfirmInstallAction(this, InstallInfo(File(dir, file.name).path)), SetErrorStateAction(this))
        loadTask!!.start()
    }

    fun cancelTask() {
        // A task that is missing or finished is left alone.
        if (loadTask?.isRunning() == true) TaskUtils.cancel(loadTask!!)
    }
}
