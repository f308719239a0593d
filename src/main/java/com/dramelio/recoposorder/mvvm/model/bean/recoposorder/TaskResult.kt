/*
 * Holds a success flag and an optional cause; fail overwrites both on this same instance and
 * returns it, so calls can be chained.
 */
package com.dramelio.recoposorder.mvvm.model.bean.recoposorder

data class TaskResult(var success: Boolean, var cause: String? = "") {
    fun fail(cause: String): TaskResult {
        this.success = false
        this.cause = cause
        return this
    }
}
