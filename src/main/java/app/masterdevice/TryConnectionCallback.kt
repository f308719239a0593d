/*
 * Calls onFinish directly, and does no connection work of its own.
 */
package app.masterdevice

fun tryConnectionCallback(onFinish: () -> Unit) {
    onFinish.invoke()
}
