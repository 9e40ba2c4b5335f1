/*
 * Generic response envelope pairing an "error" object with a typed result.
 */
package ru.jaltanor.mobile.api.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

	@SerializedName("error")
	public BaseError error = new BaseError();

	public T result;

	/**
	 * False when error is null or its code still equals NO_ERROR_CODE.
	 */
	public boolean isError() {
		return error != null && error.code != BaseError.NO_ERROR_CODE;
	}

}
