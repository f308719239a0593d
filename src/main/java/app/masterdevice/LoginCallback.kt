/*
 * Runs the onFinish callback once, with no argument and no other work.
 */
package app.masterdevice

fun loginCallback(onFinish: () -> Unit) {
    onFinish.invoke()
}
