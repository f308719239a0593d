/*
 * Only invokes onFinish, and passes no result or error along.
 */
package app.masterdevice

fun saveAndPrintProductCallback(onFinish: () -> Unit) {
    onFinish.invoke()
}
