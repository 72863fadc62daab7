/*
 * Pairs a reminder type with an id and a selection flag, and writes it to and rebuilds it from an
 * Android Parcel.
 */
package com.solrolio.entity.timeReminder

import android.os.Parcel
import android.os.Parcelable

import com.solrolio.enums.TimeReminderType

data class TimeReminderSelectableItem(var id: Int, var type: TimeReminderType, var isSelected: Boolean):Parcelable{

	override
  fun writeToParcel(out: Parcel, flags: Int) {
      // Write order must match the read order in createFromParcel: id, type, flag.
      out.writeInt(id)
      type.writeToParcel(out, flags)
      // Read back as true when non-zero.
      out.writeInt(if (isSelected) 1 else 0)
  }

  override
  fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TimeReminderSelectableItem> {
      override
      fun createFromParcel(parcel: Parcel) = TimeReminderSelectableItem(parcel.readInt(),TimeReminderType.CREATOR.createFromParcel(parcel), parcel.readInt()!=0)
      override
      fun newArray(size: Int): Array<TimeReminderSelectableItem?> = arrayOfNulls(size)
    }
  }

}
