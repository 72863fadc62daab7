/*
 * Extension on Singleton returning FirebaseAppWrapper.getInstance() unchanged.
 */
package app.instance

fun Singleton.getDefaultInstance(): FirebaseAppWrapper {
    val app = FirebaseAppWrapper.getInstance()
    return app
}
