/*
 * Map marker data that travels through Android Parcels: writeToParcel flattens the fields in a
 * fixed order, and MapMarkerCreator reads them back in exactly that order to rebuild an
 * equal-valued marker. Additional icons go out as a count followed by each bitmap, so the reader
 * knows how many to read; any change to field order must be made on both sides.
 */
package app.map

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.solrolio.enums.MapMarkerType

/**
 * Use this class to define markers on our maps.
 */
class MapMarker(
  val markerType: MapMarkerType,
  var latitude: Double,
  var longitude: Double,
  val additionalIcons: ArrayList<Bitmap> = arrayListOf(),
  val title: String? = null,
  var icon: Bitmap? = null,
  val priority: Int = 0,
  val subtitle: String? = null,
  val caption: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(
		out: Parcel,
		flags: Int
	) {
		// Stored by enum name, so createFromParcel's valueOf throws if the name matches no
		// MapMarkerType constant.
		out.writeString(markerType.name)
		out.writeDouble(latitude)
		out.writeDouble(longitude)
		out.writeInt(additionalIcons.size)
		for (icon in additionalIcons) {
			out.writeParcelable(icon, flags)
		}
		out.writeString(title)
		// The icon may be null; a null written here reads back as null.
		out.writeParcelable(icon, flags)
		out.writeInt(priority)
		out.writeString(subtitle)
		out.writeString(caption)
	}

	class MapMarkerCreator : Parcelable.Creator<MapMarker> {

		override fun createFromParcel(parcel: Parcel): MapMarker {
			val markerType = MapMarkerType.valueOf(parcel.readString()!!)
			val latitude = parcel.readDouble()
			val longitude = parcel.readDouble()
			val additionalIconsCount = parcel.readInt()
			val additionalIcons = ArrayList<Bitmap>(additionalIconsCount)
			for (i in 0 until additionalIconsCount) {
				// Each entry is forced non-null because the written list held only non-null
				// bitmaps.
				additionalIcons.add(parcel.readParcelable<Bitmap>(MapMarker::class.java.classLoader)!!)
			}
			val title = parcel.readString()
			val icon = parcel.readParcelable<Bitmap>(MapMarker::class.java.classLoader)
			val priority = parcel.readInt()
			val subtitle = parcel.readString()
			val caption = parcel.readString()
			return MapMarker(
				markerType,
				latitude,
				longitude,
				additionalIcons,
				title,
				icon,
				priority,
				subtitle,
				caption
			)
		}

		override fun newArray(size: Int): Array<MapMarker?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = MapMarkerCreator()
	}
}
