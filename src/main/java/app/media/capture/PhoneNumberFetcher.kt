package app.media.capture

import android.database.Cursor
import android.provider.ContactsContract
import logging.Logger
import app.di.AppContext
import app.ui.sanitizeAlphanumeric
import com.solrolio.entity.contact.PhoneContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Reading the contacts provider needs contacts read permission; without it the query throws a
 * SecurityException.
 */
class PhoneNumberFetcher(
    val context: AppContext,
    val ioContext: CoroutineContext = Dispatchers.IO)
{
    /**
     * Order matters: loadContacts reads columns by position in this array, so indexes 0, 2 and 3
     * must stay the ID, display name and has-number flag.
     */
    private val projection: Array<String> = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.LOOKUP_KEY,
        ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
        ContactsContract.Contacts.HAS_PHONE_NUMBER
    )

    /**
     * Queries all phone numbers stored for a given contact ID.
     *
     * For each number found in the contacts provider:
     * - Sanitizes the raw string
     * - Removes `+` and prefixes `1` to numbers that are ten characters long
     * - Stores the result with a leading `+`
     * Numbers that fail are logged and skipped.
     *
     * @param contactId The unique contact ID used to query associated phone numbers.
     * @return A `MutableList<String>` of the collected phone numbers.
     */
    suspend fun queryPhoneNumbers(contactId: Long): MutableList<String> {
        // A contact with no numbers yields an empty list, and a cancelled scan yields a partial
        // one.
        val numbers = mutableListOf<String>()

        // Runs on the caller's dispatcher; only loadContacts switches to ioContext. The ID is
        // bound through the ? placeholder rather than joined into the selection text.
        val phoneCursor: Cursor? = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} =?",
            arrayOf(contactId.toString()),
            null
        )

        phoneCursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    try {
                        val columnIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        // A null number is skipped rather than added.
                        val rawNumber = if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
                        rawNumber?.sanitizeAlphanumeric()?.let { number ->

                            var phoneNumberString = number.replace("+", "", ignoreCase = true)

                            // Ten characters are treated as lacking a country code, so 5551234567
                            // becomes 15551234567 and then +15551234567. Other lengths only gain
                            // the +.
                            if (phoneNumberString.length == 10) {
                                phoneNumberString = "1$phoneNumberString"
                            }

                            val e164Number = "+$phoneNumberString"

                            numbers.add(e164Number)
                        }
                    } catch (e: IllegalArgumentException) {
                        // A missing NUMBER column throws here, so the row is logged and skipped
                        // and the loop moves on.
                        Logger.e(e)
                    }
                } while (currentCoroutineContext().isActive && cursor.moveToNext())
            }
        }
        return numbers
    }

    /**
     * Loads all contacts from the device's contact list along with their phone numbers.
     *
     * For each contact found in the contacts provider:
     * - Builds a `PhoneContact` with ID, display name, and phone numbers (if available)
     * - Returns a list of all processed contacts
     *
     * Runs on [ioContext] and stops early once the coroutine is no longer active.
     */

    suspend fun loadContacts(): List<PhoneContact> = withContext(ioContext) {
        buildList {
            val cursor: Cursor? = context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                projection,
                null,
                null
            )

            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        try {
                            val contactId = it.getLong(it.getColumnIndexOrThrow(projection[0]))
                            // A contact without a display name gets an empty string instead of
                            // null.
                            val name = it.getString(it.getColumnIndexOrThrow(projection[2])) ?: ""
                            // A non-numeric flag throws NumberFormatException, which is an
                            // IllegalArgumentException, so that contact is logged and skipped.
                            val hasPhoneNumber = it.getString(it.getColumnIndexOrThrow(projection[3])).toInt()


                            val phoneNumbers = if (hasPhoneNumber > 0) {
                                queryPhoneNumbers(contactId)
                            } else {
                                listOf()
                            }

                            add(PhoneContact(contactId, name, phoneNumbers))
                        } catch (e: IllegalArgumentException) {
                            Logger.e(e)
                        }
                    } while (isActive && it.moveToNext())
                }
            }
        }
    }
}
