package app.punches

import okhttp3.Cache

import java.util.ArrayList

class ActivePunchCleaner(private val cache: Cache) {

    fun removeActivePunchesForUsers(userIdList: ArrayList<String>) {
        // Each id makes its own full pass over the cached URLs; an empty list removes nothing.
        for (id in userIdList) {
            val endpoint = "/api/punches/active/user?id=$id"

            // Drop every cached response whose URL refers to this user's active punch
            val iter = cache.urls()
            while (iter.hasNext()) {
                if (iter.next().contains(endpoint)) {
                    iter.remove()
                }
            }
        }
    }
}
