/*
 * Result wrapper whose setters keep the success flag in step: setResult sets it to true,
 * setErrorCode sets it to false, and setSuccess overrides it directly. Until an error code is set,
 * errorCode holds DEFAULT_ERROR_CODE, so a failure without a code can be told apart.
 */
package com.dramelio.recoposorder.mvvm.model.lan.data;

public class CommonResponse<T> {

    public static final int DEFAULT_ERROR_CODE = 12345678;
    // 当result == null 且 success == false时, 请先判定errorCode
    private int errorCode = DEFAULT_ERROR_CODE;

    private T result;

    private boolean success = false;

    public int getErrorCode() {
        return errorCode;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(int errorCode) {
        this.success = false;
        this.errorCode = errorCode;
    }

    public void setResult(T result) {
        this.success = true;
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
