/*
 * Shows one mod, chosen by a navigation argument index into the activity-scoped MainViewModel's
 * mods list, and binds its title, image and premium styling. The layout binding calls the
 * ModActions handlers here for download, more mods, about and how-to. The download, about and
 * how-to handlers open their dialogs from an interstitial-ad callback. onCreateView resets the
 * shared uiState and progress LiveData, then observes them for the view's lifetime through
 * StatusObserver and ProgressObserver. updateStatusViews maps each UiState to button labels and
 * visibilities on a StatusViews. modEntity is set only in onCreateView, and only when the index
 * resolves, so the action handlers depend on that lookup having succeeded.
 */
package dev.orange.minemodsearth.ui.mod

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import ads.AdsManager
import com.bumptech.glide.Glide
import state.UiState
import databinding.FragmentModBinding
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity
import dev.orange.minemodsearth.ui.rateus.RatingDialog
import dev.orange.minemodsearth.viewmodel.MainViewModel
import actions.ModActions
import status.StatusObserver
import progress.ProgressObserver
import app.chikke.avengers.R
import modscreen.AboutDialogOkListener
import modscreen.DownloadChoiceListener
import modscreen.HowToDialogOkListener
import modscreen.ModFragmentArgs
import views.StatusViews
import moremods.MoreAppsDialog

class ModFragment : Fragment(), ModActions{

    /**
     * Parsed lazily from the fragment's arguments on first access of value; a missing bundle makes
     * ArgumentsSupplier throw at that point.
     */
    val argsLazy = NavArgsLazy(ModFragmentArgs::class, ArgumentsSupplier(this))
    /**
     * Store, extras and factory all come from the host activity, so this MainViewModel outlives
     * the fragment and is the same instance for any code using that activity's store.
     */
    val viewModelLazy: Lazy<MainViewModel> = createViewModelLazy(MainViewModel::class,ViewModelStoreSupplier(this),ActivityViewModelSupplier(this),ViewModelFactorySupplier(this))



    val progressObserver = ProgressObserver(this)
    val statusObserver = StatusObserver(this)
    var statusViews: StatusViews? = null

    /**
     * Reading this before onCreateView has resolved the mod throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modEntity: ModEntity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentModBinding.inflate(inflater)

        // getOrNull yields null for any index outside the list, negative included, so with 3 mods
        // an id of 3 shows the error toast and returns the unbound layout.
        if (getMainViewModel().mods.getOrNull(argsLazy.value.modId)==null){
            Toast.makeText(requireContext(), getString(R.string.mod_error), Toast.LENGTH_LONG).show()
            return binding.root
        }

        // Same lookup that just passed the null check, so the !! holds.
        modEntity = getMainViewModel().mods.getOrNull(argsLazy.value.modId)!!

        binding.modTitle.text = modEntity.title.rendered
        // Lets the layout's click bindings call the ModActions overrides on this fragment.
        binding.actions = this

        Glide.with(requireContext())
            .load(modEntity.jetpack_featured_media_url).into(binding.featuredImage)

        // Premium mods only change the button look here; onDownloadClick sends them to the
        // subscription screen.
        if (modEntity.premium){
            binding.subscribeButton.background.setTint(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
            binding.subscribeButton.text = getString(R.string.available_with_sub)
        }

        // These resource values replace the default of 5 declared below.
        installDelay = resources.getInteger(R.integer.installDelay)
        checkDelay = resources.getInteger(R.integer.checkDelay)

        // Values are reset before observing, so when the observers attach they receive
        // CONFIRM_DOWNLOAD and 0 rather than whatever a previous mod screen left in the shared
        // view model.
        getMainViewModel().uiState.setValue(UiState.CONFIRM_DOWNLOAD)
        getMainViewModel().progress.setValue(0)
        // Bound to viewLifecycleOwner, so both observers are removed when the view is destroyed
        // and re-added with the next onCreateView.
        getMainViewModel().uiState.observe(viewLifecycleOwner,statusObserver)
        getMainViewModel().progress.observe(viewLifecycleOwner,progressObserver)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Resets the state again each time the fragment becomes started, including on return from
        // another screen, so the status area goes back to its first step.
        getMainViewModel().uiState.value = UiState.CONFIRM_DOWNLOAD
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // At random, while the user has not rated, the rating prompt opens.
        if (Math.random() > .5 && RatingDialog.shouldShowRating) {
            findNavController().navigate(R.id.ratingDialog)
        }
    }

    override fun showMoreMods() {


        // A null list and an empty list both count as not loaded.
        if (getMainViewModel().moreApps == null || getMainViewModel().moreApps?.size == 0){
            Toast.makeText(requireContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show()
            return
        }

        // The check above guarantees a non-empty list, so the !! holds.
        val dialog = MoreAppsDialog(getMainViewModel().moreApps!!)
        dialog.show(requireActivity().supportFragmentManager,"moreMods")

    }

    override fun onDownloadClick() {
        // Premium mods go straight to the subscription screen, with no permission check and no ad.
        if (modEntity.premium) {
            findNavController().navigate(R.id.subFragment, null)
        } else {

            val isPermissionWriteGranted =
                (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED)

            val isPermissionReadGranted =
                (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED)

            // A request is made only when both permissions are denied; if either is granted the
            // flow continues to the ad and the file chooser. The result goes to the activity's
            // permission callback with request code 1, not to this fragment.
            if (!isPermissionWriteGranted && !isPermissionReadGranted) {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    1
                )
            } else {
                // The chooser is built only inside the ad callback, so it appears once the ad flow
                // calls back.
                AdsManager.showInterstitialAd(requireActivity()) {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(getString(R.string.choose_mod))
                    val downloadFiles = modEntity.meta_box.download_files
                    val arrFiles = ArrayList<CharSequence>()
                    // Names are added in download_files order, so the row index passed to
                    // DownloadChoiceListener matches a position in download_files: the second row
                    // gives 1, meaning download_files[1].
                    for (item in downloadFiles.indices) {
                        arrFiles.add(downloadFiles[item].name)
                    }
                    val dataItems = arrFiles.toTypedArray<CharSequence>()
                    builder.setItems(dataItems, DownloadChoiceListener(this))
                    builder.create().show()
                }
            }
        }
    }

    /**
     * Defaults only, overwritten from integer resources in onCreateView.
     */
    var installDelay = 5
    var checkDelay = 5
    var downloadStatus: UiState = UiState.CONFIRM_DOWNLOAD


    /**
     * Each branch sets only some views and leaves the rest unchanged. For example, openContainer
     * is hidden only by START_DOWNLOADING and shown only by CHECK_COMPLETE. The progress states
     * INSTALLING, CHECKING and DOWNLOADING_FROM_MF show the action button, percent text and bar,
     * each starting at 0. The confirm and complete states hide these and relabel primaryButton.
     */
    fun updateStatusViews(status: UiState, v: StatusViews) {
        when (status) {
            UiState.START_DOWNLOADING -> {
                val title = getString(R.string.download)
                val message = getString(R.string.confirm_downloading)
                v.primaryButton.text = title
                v.messageText.text = message
                v.actionButton.visibility = View.INVISIBLE
                v.percentText.visibility = View.INVISIBLE
                v.progressBar.visibility = View.INVISIBLE
                v.openContainer.visibility = View.GONE
            }
            UiState.CONFIRM_INSTALL -> {
                val title = getString(R.string.install)
                val message = getString(R.string.downloading_success)
                v.primaryButton.text = title
                v.messageText.text = message
                v.actionButton.visibility = View.INVISIBLE
                v.percentText.visibility = View.INVISIBLE
                v.progressBar.visibility = View.INVISIBLE
            }
            UiState.INSTALLING -> {
                val message = getString(R.string.installing)
                val buttonText = getString(R.string.install)
                v.messageText.text = message
                v.actionButton.text = buttonText
                v.percentText.text = 0.toString()
                v.progressBar.progress = 0
                v.actionButton.visibility = View.VISIBLE
                v.percentText.visibility = View.VISIBLE
                v.progressBar.visibility = View.VISIBLE
            }
            UiState.INSTALL_COMPLETE -> {
                val title = getString(R.string.check)
                val message = getString(R.string.confirm_check)
                v.primaryButton.text = title
                v.messageText.text = message
                v.actionButton.visibility = View.INVISIBLE
                v.percentText.visibility = View.INVISIBLE
                v.progressBar.visibility = View.INVISIBLE
            }
            UiState.CHECKING -> {
                val message = getString(R.string.checking)
                val buttonText = getString(R.string.check)
                v.messageText.text = message
                v.actionButton.text = buttonText
                v.percentText.text = 0.toString()
                v.progressBar.progress = 0
                v.actionButton.visibility = View.VISIBLE
                v.percentText.visibility = View.VISIBLE
                v.progressBar.visibility = View.VISIBLE
            }
            UiState.CHECK_COMPLETE -> {
                val title = getString(R.string.open_game)
                val message = getString(R.string.open_game_btn)
                v.primaryButton.text = title
                v.messageText.text = message
                v.actionButton.visibility = View.INVISIBLE
                v.percentText.visibility = View.INVISIBLE
                v.progressBar.visibility = View.INVISIBLE
                v.openHint.visibility = View.GONE
                v.closeButton.visibility = View.GONE

                v.openContainer.visibility = View.VISIBLE

            }
            // CONFIRM_DOWNLOAD, CONFIRM_CHECK and any other state leave every view as it was.
            UiState.CONFIRM_DOWNLOAD -> {
            }
            UiState.DOWNLOADING_FROM_MF -> {
                val message = getString(R.string.download)
                val buttonText = getString(R.string.download)
                v.messageText.text = message
                v.actionButton.text = buttonText
                v.percentText.text = 0.toString()
                v.progressBar.progress = 0
                v.actionButton.visibility = View.VISIBLE
                v.percentText.visibility = View.VISIBLE
                v.progressBar.visibility = View.VISIBLE
            }
            UiState.CONFIRM_CHECK -> {
            }
            else -> {
            }
        }
    }

    override fun showAboutDialog() {

        AdsManager.showInterstitialAd(requireActivity()) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.about_mod_btn))
            val modContent = modEntity.content.rendered
            // The flagged fromHtml overload exists from API 24 (N); older devices use the
            // single-argument form.
            val aboutText =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    modContent,
                    Html.FROM_HTML_MODE_COMPACT
                ) else Html.fromHtml(modContent)
            builder.setMessage(aboutText)
            // The OK listener is passed as a shared object rather than a new instance.
            builder.setPositiveButton(getString(R.string.ok), AboutDialogOkListener)
            builder.create().show()

        }

    }

    override fun showHowToDialog() {

        AdsManager.showInterstitialAd(requireActivity()) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.how_to_btn))
            // The instructions come from a string resource, so any HTML markup in that resource is
            // rendered by fromHtml below.
            val howToText = getString(R.string.how_to_install_text)
            val aboutText =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    howToText,
                    Html.FROM_HTML_MODE_COMPACT
                ) else Html.fromHtml(howToText)
            builder.setMessage(aboutText)
            builder.setPositiveButton(getString(R.string.ok), HowToDialogOkListener)
            builder.create().show()
        }
    }

    /**
     * The first call creates or fetches the view model through the activity suppliers, so it needs
     * an attached activity; otherwise requireActivity throws IllegalStateException.
     */
    fun getMainViewModel(): MainViewModel {
        return viewModelLazy.value
    }

    companion object{
        const val defaultIndex = 0
    }
}
