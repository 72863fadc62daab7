package app.photos3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.IntegrationSyncApi
import app.api.PhotosApi
import app.notes2.stored
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.location.Location
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.SyncRequest
import com.solrolio.entity.request.UploadBase64PhotoRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.confirm.ConfirmDeleteCompanyCamPhotoDialog
import com.solrolio.view.dialog.confirm.ConfirmDeletePhotoDialog
import com.solrolio.view.dialog.gallery.GalleryBottomSheetDialog
import com.solrolio.view.dialog.imagePicker.MediaSourceBottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import photos.adapter.PhotoAdapter
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * Job 13 (photos): from the Projects tab an owner taps a project's card, then the hub's photos
 * panel; the project's photo list shows the photos the backend stand-in holds for that project.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PhotoListScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun theHubsPhotosPanelListsTheProjectsPhotos() {
        val (activity, projectId) = hubWithPhotos("+16502530141", 2)
        SignedInOwner.tap(activity.findViewById(R.id.photosCard)!!) // the hub's photos panel
        assertEquals(R.id.photoListFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.photosRecyclerView)!!
        waitUntil { photoRows(list).size == 2 }
        val stored = backendRule.backend.stored("photos").filter { it.get("project").asString == projectId }
        assertEquals(stored.map { it.get("_id").asString }.toSet(), photoRows(list).toSet())
    }

    /** Job 13 (photos): a tapped photo of the list opens the gallery at that photo, with its uploader and place in the day. */
    @Test
    fun aTappedPhotoOpensTheGalleryAtIt() {
        val (activity, _, tapped) = galleryOfTappedPhoto("+16502530143")
        val pager = activity.findViewById<ViewPager2>(R.id.imagePager)!!
        val footer = activity.findViewById<View>(R.id.footerView)!!
        waitUntil { footer.findViewById<TextView>(R.id.detailText)!!.text.toString() == "Bea Owner" }
        assertEquals(tapped, (pager.adapter as app.pager.PhotoAdapter).currentList[pager.currentItem]._id)
        assertEquals("${pager.currentItem + 1}/2", footer.findViewById<TextView>(R.id.roleText)!!.text.toString())
    }

    /** Job 13 (photos): the gallery's menu deletes the photo it shows once confirmed; it leaves the stand-in and the gallery. */
    @Test
    fun theGalleryDeletesItsPhotoOnceConfirmed() {
        val (activity, projectId, tapped) = galleryOfTappedPhoto("+16502530144")
        SignedInOwner.tap(activity.findViewById<View>(R.id.footerView)!!.findViewById(R.id.moreButton)!!)
        waitUntil { dialogs(activity).any { it is GalleryBottomSheetDialog } }
        SignedInOwner.tap(dialogs(activity).filterIsInstance<GalleryBottomSheetDialog>().single().requireView().findViewById(R.id.deleteBTN)!!)
        waitUntil { dialogs(activity).any { it is ConfirmDeletePhotoDialog } }
        SignedInOwner.tap(dialogs(activity).filterIsInstance<ConfirmDeletePhotoDialog>().single().requireView().findViewById(R.id.yesBtn)!!)
        val pager = activity.findViewById<ViewPager2>(R.id.imagePager)!!
        waitUntil { (pager.adapter as app.pager.PhotoAdapter).currentList.size == 1 }
        val left = backendRule.backend.stored("photos").filter { it.get("project").asString == projectId }.map { it.get("_id").asString }
        assertEquals(1, left.size)
        assertTrue(tapped !in left && (pager.adapter as app.pager.PhotoAdapter).currentList.single()._id == left.single())
    }

    /** Job 13 (photos): the list's plus opens the media-source sheet; the image Gallery's system picker returns is uploaded and listed. */
    @Test
    fun anImagePickedFromTheGalleryIsUploadedAndListed() {
        val (activity, projectId) = hubWithPhotos("+16502530145", 1)
        SignedInOwner.tap(activity.findViewById(R.id.photosCard)!!)
        val list = activity.findViewById<RecyclerView>(R.id.photosRecyclerView)!!
        waitUntil { photoRows(list).size == 1 }
        SignedInOwner.tap(activity.findViewById(R.id.plusBTN)!!)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        SignedInOwner.tap(dialogs(activity).filterIsInstance<MediaSourceBottomSheetDialog>().single().requireView().findViewById(R.id.galleryBtn)!!)

        // The system picker answers with an image the run made.
        val picked = File(activity.cacheDir, "picked.jpg").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil { photoRows(list).size == 2 }
        assertEquals(2, backendRule.backend.stored("photos").count { it.get("project").asString == projectId })
    }

    /** The gallery opened by tapping the second photo row of a two-photo project: the activity, the project and the photo. */
    private fun galleryOfTappedPhoto(phone: String): Triple<MainActivity, String, String> {
        val (activity, projectId) = hubWithPhotos(phone, 2)
        SignedInOwner.tap(activity.findViewById(R.id.photosCard)!!)
        val list = activity.findViewById<RecyclerView>(R.id.photosRecyclerView)!!
        waitUntil { photoRows(list).size == 2 }
        val tapped = photoRows(list)[1]
        SignedInOwner.tap(rowOf(list, tapped))
        waitUntil { Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.galleryFragment }
        return Triple(activity, projectId, tapped)
    }

    private fun dialogs(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments

    /**
     * Job 15 (CompanyCam photos): a project synced with a CompanyCam project lists that project's
     * CompanyCam photos; the owner selects one and deletes it through the CompanyCam confirm
     * dialog, and it leaves the list and the stand-in.
     */
    @Test
    fun aCompanyCamProjectsPhotosAreListedAndOneIsDeleted() {
        val phone = "+16502530142"
        SignedInOwner.signUp(backendRule.backend, phone, "Birch Builders", "Bea Owner")
        val component = SignedInOwner.component()
        // CompanyCam was connected earlier (the owner opened the link on another device) and its
        // project was synced with the app's project, as the sync screen sends it.
        URL(runBlocking { component.syncRepository.get().syncService.getCompanyCamAuthLink() }.body()!!.link).readText()
        val ccProject = backendRule.backend.addCompanyCamProject(phone, "Oak Street Clinic")
        val photos = List(2) { backendRule.backend.addCompanyCamPhoto(ccProject, "Cam Creator") }
        val projectId = runBlocking {
            val created = component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Oak Street Clinic",
                location = Location(latitude = 40.75, longitude = -73.98, address = "7 Oak Street"))))
            ((created as DataSourceResult.Success).data as ProjectResponse).project._id
        }
        val synced = runBlocking {
            component.retrofit.get().create(IntegrationSyncApi::class.java)
                .syncCompanyCamProject(SyncRequest(companyCamIds = listOf(ccProject), solroLioIds = listOf(projectId)))
        }
        assertTrue(synced.toString(), synced.isSuccessful)
        val activity = hub()
        SignedInOwner.tap(activity.findViewById(R.id.photosCard)!!)
        val list = activity.findViewById<RecyclerView>(R.id.photosRecyclerView)!!
        waitUntil { photoRows(list).size == 2 }
        assertEquals(photos.toSet(), photoRows(list).toSet())

        SignedInOwner.tap(activity.findViewById(R.id.photoButton)!!) // the toolbar's select button
        SignedInOwner.tap(rowOf(list, photos[0]))
        SignedInOwner.tap(activity.findViewById(R.id.deleteBTN)!!)
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<ConfirmDeleteCompanyCamPhotoDialog>().single()
        SignedInOwner.tap(dialog.requireView().findViewById(R.id.yesBtn)!!)
        waitUntil { photoRows(list) == listOf(photos[1]) }
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backendRule.backend)
        val left = model.javaClass.getDeclaredField("companyCamPhotos").apply { isAccessible = true }.get(model) as Map<*, *>
        assertEquals(setOf(photos[1]), left.keys)
    }

    /** An owner whose project holds [photos] photos in the stand-in, on that project's hub as a user opens it. */
    private fun hubWithPhotos(phone: String, photos: Int): Pair<MainActivity, String> {
        SignedInOwner.signUp(backendRule.backend, phone, "Birch Builders", "Bea Owner")
        val component = SignedInOwner.component()
        val projectId = runBlocking {
            val created = component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Oak Street Clinic",
                location = Location(latitude = 40.75, longitude = -73.98, address = "7 Oak Street"))))
            val id = ((created as DataSourceResult.Success).data as ProjectResponse).project._id
            // The photos as the on-clock screen's upload sends them (POST /api/project/photos).
            val image = Base64.getEncoder().encodeToString(byteArrayOf(-1, -40, -1, -39))
            val sent = component.retrofit.get().create(PhotosApi::class.java)
                .uploadPhoto(UploadBase64PhotoRequest(id, List(photos) { image }))
            assertTrue(sent.toString(), sent.isSuccessful)
            id
        }
        return hub() to projectId
    }

    /** The Projects tab, and the hub of its project's card, as a user opens them. */
    private fun hub(): MainActivity = SignedInOwner.openHub("Oak Street Clinic")

    /** The ids of the photos whose rows [list] shows, each scrolled to in the window's own layout as a person scrolls. */
    private fun photoRows(list: RecyclerView): List<String> {
        ShadowLooper.idleMainLooper()
        val items = (list.adapter as PhotoAdapter).currentList
        return items.indices.filter { shownRow(list, it) != null }
            .mapNotNull { (items[it] as? PhotoAdapterWrapper.PhotoListItem)?.id }
    }

    /** The row of [list] that shows the photo with [id], scrolled to. */
    private fun rowOf(list: RecyclerView, id: String): View {
        val items = (list.adapter as PhotoAdapter).currentList
        return shownRow(list, items.indexOfFirst { (it as? PhotoAdapterWrapper.PhotoListItem)?.id == id })!!
    }

    /** The row of [list] at [position], the list scrolled to it. */
    private fun shownRow(list: RecyclerView, position: Int): View? {
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun waitUntil(condition: () -> Boolean) = SignedInOwner.waitUntil(condition)
}
