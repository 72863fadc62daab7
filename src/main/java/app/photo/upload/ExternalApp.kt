package app.photo.upload

/** The package name of the CompanyCam app. */
const val COMPANY_CAM_PACKAGE = "com.agilefusion.companycam"

/** An app outside this one that the gallery hands a photo's project to. */
data class ExternalApp(val packageName: String?)

/** The Play Store page of an app, where a missing app is installed from. */
class StoreLinks {
    fun getLink(packageName: String): String? =
        packageName.takeIf { it.isNotEmpty() }?.let { "https://play.google.com/store/apps/details?id=$it" }
}
