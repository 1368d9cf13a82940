package app.ads

/** The display events of one fullscreen ad show. */
class FullscreenCallbacks(
    val onShown: (() -> Unit)?,
    val onClick: (() -> Unit)?,
    val onShowFailed: (() -> Unit)?,
    val onClose: (() -> Unit)?,
    val kind: Int,
)
