/*
 * Calls onFinish directly, just like tryConnectionCallback, and passes on no error details.
 */
package app.masterdevice

fun tryConnectionErrorCallback(onFinish: () -> Unit) {
    onFinish.invoke()
}
