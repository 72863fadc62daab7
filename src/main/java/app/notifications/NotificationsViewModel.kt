/*
 * Keeps notifications that arrive page by page in a map from day keys to sorted sets, and rebuilds
 * from it a flat list of day headers and notification rows that the screen observes through
 * LiveData. A category change, reaching the bottom of the list or an explicit call all go through
 * reload, which cancels the running load job before it starts a new one. storePage merges a
 * fetched page into the map and publishes the whole rebuilt list on the main thread. markItemRead
 * swaps a notification for a read copy in both the map and the published list, while ids of unread
 * rows that were shown collect in pendingReadIds until onRetryClicked hands them back.
 */
package app.notifications

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.selection.SortComparator
import app.sync2.NotificationRepository
import app.sync2.PunchRepository
import app.sync2.UserRepository
import com.solrolio.view.fragment.notifications.NotificationOpenReference
import app.ui.execute
import app.ui.indexOfFirstOrNull
import app.ui.toMutableLiveData
import app.ui.toYearMonthDay
import com.solrolio.entity.notifications.Notification
import com.solrolio.entity.notifications.NotificationDate
import com.solrolio.entity.notifications.NotificationListItem
import com.solrolio.entity.response.NotificationResponse
import com.solrolio.enums.notifications.UINotificationsCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.time.ZoneId
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.LinkedHashSet
import java.util.SortedSet
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

class NotificationsViewModel(
    internal val notificationRepository: NotificationRepository,
    internal val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper,
    internal val punchRepository: PunchRepository,
    internal val userRepository: UserRepository
) : BaseViewModel() {

    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    internal var executeAction: (() -> Unit)? = null
    internal val mutex = Mutex()
    var categoryJob: Job? = null
    /**
     * Orders notifications within one day, first by SortComparator(1) and then by descending id; a
     * sorted set built with it treats two notifications that compare 0 on both as the same
     * element.
     */
    private val notificationsComparator: Comparator<Notification> =
        Comparator<Notification>(SortComparator(1)::compare).thenComparing(IdOrderComparator(NotificationIdComparator))
    /**
     * Maps each day key to that day's notifications; the reversed comparator makes iteration run
     * from the newest day to the oldest, and storePage emits its sections in that order.
     */
    internal val notificationsByDate = TreeMap<Date, SortedSet<Notification>>(
        DateOrderComparator(ReverseDateComparator)
    )
    /**
     * Ids of unread notifications that were on screen; LinkedHashSet drops repeats and keeps the
     * order in which they were first seen.
     */
    private val pendingReadIds = LinkedHashSet<String>()
    /**
     * Set from the page size in storePage and from the more argument in reload;
     * onScrollReachedBottom loads another page only while it is true.
     */
    private val hasMore = AtomicBoolean(false)
    /**
     * Running count of notifications received across pages, raised by each stored page's size.
     */
    internal val loadedCount = AtomicInteger(0)

    private val listItemsLiveData = MutableLiveData<List<NotificationListItem>>(arrayListOf())
    val listItems: LiveData<List<NotificationListItem>> = listItemsLiveData
    internal val selectedCategoryLiveData =
        MutableLiveData<UINotificationsCategory>(UINotificationsCategory.ALL)
    internal val isLoadingLiveData = MutableLiveData<Boolean>(false)
    internal val isRefreshingLiveData = MutableLiveData<Boolean>(false)
    /**
     * Computed once here from the stored user and recomputed in onStop with the same rule; it is
     * false when no user is stored.
     */
    private val canManageLiveData: MutableLiveData<Boolean> = MutableLiveData(
        appPreferences.getUser().let { user ->
            user != null && (user.isImOwnerOrManager() || user.isSupervisor())
        }
    )

    // Data
    val selectedCategory: LiveData<UINotificationsCategory> =
        selectedCategoryLiveData.distinctUntilChanged()
    val isLoading: LiveData<Boolean> = isLoadingLiveData.distinctUntilChanged()
    val isRefreshing: LiveData<Boolean> = isRefreshingLiveData.distinctUntilChanged()

    /** Whether the current user is an owner, manager or supervisor. */
    val canManage: LiveData<Boolean> = canManageLiveData.distinctUntilChanged()
    val categoriesLiveData: LiveData<List<UINotificationsCategory>> = MutableLiveData(
        UINotificationsCategory.entries.toList()
    )
    /**
     * Holds true while listItems is empty and false otherwise, and emits only when that flips.
     */
    val filteredItems =
        listItems.map(EmptyListPredicate).distinctUntilChanged().toMutableLiveData()

    private val refreshEvents = SingleLiveEvent<Unit>()
    val refreshEventsView: LiveData<Unit> = refreshEvents

    init {
        // Runs for the initial ALL category and again on each distinct change; it loads with
        // refresh set and publishes false to isRefreshing.
        selectedCategory.observeForever { reload(refreshing = false, refresh = true) }
    }

    /**
     * Re-reads the stored user each time the screen stops, so canManage follows any change in the
     * user's role.
     */
    override fun onStop() {
        val user = appPreferences.getUser()
        canManageLiveData.value = user != null && (user.isImOwnerOrManager() || user.isSupervisor())
    }

    /** Hands the ids of the pending read notifications back as a result. */
    override fun onRetryClicked() {
        // Posts only when ids are pending; the set is copied into an ArrayList for the bundle and
        // is not cleared here.
        if (pendingReadIds.isNotEmpty()) {
            postResult(
                bundleOf("notification.ids" to ArrayList(pendingReadIds)),
                "result.notifications.read"
            )
        }
        super.onRetryClicked()
    }

    /**
     * Translate a notification's UTC date into a local date using the timezone's offset from UTC.
     */
    private fun Notification.toSystemZoneDate(): Date {
        // Shifts the UTC instant by the system zone's offset at that instant, so day grouping
        // follows the local calendar; for example, 23:30 UTC in a zone at +02:00 becomes 01:30 of
        // the next day.
        return createdAt.time.let { time ->
            Date(time + TimeZone.getTimeZone(ZoneId.systemDefault()).getOffset(time))
        }
    }

    /**
     * Merges one page into notificationsByDate and rebuilds the whole list from every page held so
     * far; a null response counts as an empty page and sets hasMore to false. It must run in a
     * coroutine, because it checks for cancellation and switches to Main to publish.
     */
    internal suspend fun storePage(refresh: Boolean, response: NotificationResponse?) {
        val notificationsPage = response?.notifications ?: emptyList()
        // A full page of 20 means more pages may follow.
        hasMore.set(notificationsPage.size >= 20)

        val now = Date()
        // Today's key is computed the same way as each notification's key, so the equality and
        // ordering checks below compare like with like.
        val today = Date(now.time + TimeZone.getTimeZone(ZoneId.systemDefault()).getOffset(now.time))
            .toYearMonthDay()
        val groupedByDate: Map<Date, List<Notification>> = notificationsPage
            .groupBy { it.toSystemZoneDate().toYearMonthDay() }
        // A day already present gets the new notifications added to its existing set, so storing
        // the same page again does not duplicate rows that the comparator ranks equal.
        for ((date, notifications) in groupedByDate) {
            // Stops the merge as soon as the coroutine running it is cancelled.
            coroutineContext.ensureActive()
            val existing = notificationsByDate[date]
            if (existing == null) {
                notificationsByDate[date] = notifications.toSortedSet(notificationsComparator)
            } else {
                existing.addAll(notifications)
            }
        }

        val items = mutableListOf<NotificationListItem>()
        // Walks the days newest first, and rows within a day follow notificationsComparator.
        for ((date, notifications) in notificationsByDate) {
            // Calculate the date type for notification items.
            if (today > date) {
                // Today and any later key get no header; a day exactly 86,400,000 ms back gets
                // Yesterday, and anything older gets a dated header.
                if (today.time - date.time > 24L * 3600L * 1000L) {
                    items.add(NotificationListItem.Header.Date(date))
                } else {
                    items.add(NotificationListItem.Header.Yesterday(date))
                }
            }

            items.addAll(
                notifications.map { notification ->
                    coroutineContext.ensureActive()
                    val notificationDate = notification.toSystemZoneDate()
                    notification.let {
                        NotificationListItem.Notification(
                            notification,
                            // As list is grouped by date, check the date diff.
                            if (date == today) {
                                // Compares the raw createdAt with now, both in UTC, so no zone
                                // offset is needed; for example, 90 minutes gives Hours(1) and 45
                                // minutes gives Minutes(45).
                                val dateDiff = now.time - notification.createdAt.time
                                TimeUnit.MILLISECONDS.toHours(dateDiff)
                                    .let { hours ->
                                        if (hours > 0) {
                                            NotificationDate.TimeAgo.Hours(hours)
                                        } else {
                                            NotificationDate.TimeAgo.Minutes(
                                                TimeUnit.MILLISECONDS.toMinutes(
                                                    dateDiff
                                                )
                                            )
                                        }
                                    }
                            } else {
                                NotificationDate.ExactDate(notificationDate)
                            }
                        )
                    }
                }
            )
        }

        // Atomically adds this page's size; for example, 20 already loaded plus a 20-item page
        // makes 40.
        loadedCount.updateAndGet(PageSizeOperator(notificationsPage))
        // LiveData.setValue must be called on the main thread.
        withContext(Dispatchers.Main) {
            if (refresh) {
                // Only stores the refresh event trigger; nothing in this method calls it.
                executeAction = refreshEvents::execute
            }
            listItemsLiveData.value = items
        }
    }

    /**
     * If the notification's day set is missing, nothing changes. If its row is not in the
     * published list, the set is still updated, but the list and pendingReadIds are left as they
     * are.
     */
    internal suspend fun markItemRead(position: Int, notification: NotificationListItem.Notification) {
        val notificationItem = notification.notification
        val updatedNotification = notificationItem.copy(isRead = true)
        // 1. Update in-memory
        // Translate a UTC date to an application (system) timezone-local date.
        val key = notificationItem.toSystemZoneDate().toYearMonthDay()
        // The old entry is removed before the read copy is added, because a sorted set already
        // holding an element that compares equal would ignore the copy.
        notificationsByDate[key]?.let { set ->
            set.remove(notificationItem)
            set.add(updatedNotification)

            // Returns from markItemRead when no list has been published.
            val currentList = listItems.value ?: return
            val updatedList =
                if (currentList.getOrNull(position)?.id == notification.id) {
                    currentList.let { list ->
                        val updated = list.toMutableList()
                        updated[position] = notification.copy(notification = updatedNotification)
                        updated
                    }
                } else {
                    // If no row has this id, the method returns without touching the UI list or
                    // pendingReadIds.
                    currentList.indexOfFirstOrNull { it.id == notification.id }
                        ?.let { index ->
                            val updated = currentList.toMutableList()
                            updated[index] =
                                notification.copy(notification = updatedNotification)
                            updated
                        } ?: return
                }

            // Removing the id here keeps a notification that is already marked read from being
            // handed back by onRetryClicked.
            withContext(Dispatchers.Main) {
                // 2. Update UI list
                listItemsLiveData.value = updatedList
                // 3. No longer pending
                pendingReadIds.remove(updatedNotification.id)
            }
        }
    }

    /**
     * Loads the notifications of the selected category, cancelling a load in progress.
     *
     * @param refreshing Value published to [isRefreshing].
     */
    fun reload(
        more: Boolean = true,
        loading: Boolean = true,
        refreshing: Boolean = true,
        refresh: Boolean = false
    ) {
        // storePage overwrites this value once a page has been stored.
        hasMore.set(more)

        // With no selection, a null category is passed on.
        val category = selectedCategoryLiveData.value?.original

        isRefreshingLiveData.value = refreshing
        isLoadingLiveData.value = loading

        // Cancelling the previous job before the launch keeps a single load tracked in loadJob.
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch {
            // The second argument is true when refresh is set or more is false: the defaults give
            // false, the category observer gives true, and reload(more = false) gives true.
            NotificationRefreshJob(this@NotificationsViewModel, refresh || !more, category, refresh).run()
        }
    }

    suspend fun delayedCategoryUpdate(category: UINotificationsCategory) =
        DelayedCategoryUpdate(category, this).run()

    /** Opens the screen a tapped notification points to and marks it read. */
    fun onNotificationClicked(position: Int, notification: NotificationListItem.Notification) =
        NotificationOpenReference(this).invoke(position, notification)

    /** Loads the next page when one may follow and no load runs. */
    fun onScrollReachedBottom() {
        // Does nothing while a load is running; reload's default refreshing value of true is still
        // published for this load.
        if (hasMore.get() && loadJob?.isActive != true) {
            reload(loading = false)
        }
    }

    /** Keeps the ids of the unread notifications shown, to be handed back as read. */
    fun onNotificationsVisible(range: IntRange) {
        // Out-of-range indices and header rows are skipped, and only unread notifications are
        // kept.
        val items = listItems.value ?: return
        range.mapNotNull { items.getOrNull(it) as? NotificationListItem.Notification }
            .filter { !it.notification.isRead }
            .forEach { pendingReadIds.add(it.id) }
    }
}
