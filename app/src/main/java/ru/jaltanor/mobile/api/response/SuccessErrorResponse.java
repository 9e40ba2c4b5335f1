/*
 * JSON model with a nullable Boolean success flag and an error text.
 */
package ru.jaltanor.mobile.api.response;

public class SuccessErrorResponse {
	private Boolean success;
	private String error;

	public Boolean getSuccess() {
		return success;
	}

	public String getError() {
		return error;
	}
}
