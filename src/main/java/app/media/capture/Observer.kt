package app.media.capture

/**
 * The QR code source handed to InviteQrViewModel (its qrCodeProvider). The view model draws the
 * company's code itself (QrCodeBitmapLambda), so nothing is asked of it.
 */
class Observer
