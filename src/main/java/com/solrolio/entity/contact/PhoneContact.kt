/*
 * Contact record with nullable fields; only the isHeader and isSelected flags are mutable, and
 * both start false.
 */
package com.solrolio.entity.contact

data class PhoneContact(
    val contactId: Long? = null,
    val name: String? = null,
    val phoneNumber: List<String>? = null,
    var isHeader: Boolean = false,
    var isSelected: Boolean = false
)
