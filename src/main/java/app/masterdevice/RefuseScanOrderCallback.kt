/*
 * Runs the onFinish callback once and does nothing else.
 */
package app.masterdevice

fun refuseScanOrderCallback(onFinish: () -> Unit) {
    onFinish.invoke()
}
