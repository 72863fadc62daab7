/*
 * Holds a detected physical activity that can be passed both as kotlinx serialization data and as
 * an Android Parcel. On the Parcel path, writeToParcel writes the four properties in a fixed order
 * and the nested Creator reads them back in that same order, so both sides must change together.
 */
package app.activity

import activity.tracking.PhysicalActivityType
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A detected physical activity.
 * [type] The kind of activity.
 * [isCurrent] Whether this is the current activity.
 * [detectionTime] The timestamp when the activity was detected.
 */
@Serializable
@SerialName("com.solrolio.module.activityRecognition.entity.PhysicalActivity")
data class PhysicalActivity(val type:PhysicalActivityType, var isCurrent:Boolean, val detectionTime:Long = System.currentTimeMillis(), val fromHistory:Boolean = false) : Parcelable{
    companion object{
        @JvmField
        val CREATOR = Creator()
    }

    class Creator:Parcelable.Creator<PhysicalActivity>{
        override fun createFromParcel(parcel:Parcel):PhysicalActivity
        {
            // Reads the properties in write order: the type name, a 1/0 flag, the timestamp, then
            // another flag. A null or unknown type name throws here.
            return PhysicalActivity(enumValueOf<PhysicalActivityType>(parcel.readString()!!), parcel.readInt()!=0, parcel.readLong(), parcel.readInt() != 0)
        }
        override fun newArray(size:Int):Array<PhysicalActivity?>{
            return arrayOfNulls(size)
        }
    }

    override fun describeContents():Int{
        return 0
    }

    override fun writeToParcel(out:Parcel, f:Int){
        out.writeString(type.name)
        out.writeInt(if (isCurrent) 1 else 0)
        out.writeLong(detectionTime)
        out.writeInt(if (fromHistory) 1 else 0)
    }

}
