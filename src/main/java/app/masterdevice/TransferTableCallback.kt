/*
 * Invokes onFinish once, without arguments, and performs no other work.
 */
package app.masterdevice

fun transferTableCallback(onFinish: () -> Unit) {
    onFinish.invoke()
}
