/*
 * Holds DEFAULT_VALUE, the constant zero that PayPeriodDateValidator.describeContents returns.
 */
package app.media.capture

class ConstantsHolder {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
