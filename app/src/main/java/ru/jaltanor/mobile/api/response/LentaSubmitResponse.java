/*
 * Submit reply model: counters, swipe progress, an avatar URL, a status code and an error text.
 */
package ru.jaltanor.mobile.api.response;

public class LentaSubmitResponse {
	/**
	 * Values meant for Result.status; because status is a primitive int, a reply without it reads
	 * as 0, the same as STATUS_ERROR.
	 */
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_ERROR = 0;
	private Result result;

	public Result getResult() {
		return result;
	}

	public class Result {
		private int lenta_submit_counter;
		private int lenta_target_swipes;
		private int lenta_swipes_counter;
		private String my_avatar_url_x256;
		private int status;
		private String error;

		public int getLenta_submit_counter() {
			return lenta_submit_counter;
		}

		public int getLenta_target_swipes() {
			return lenta_target_swipes;
		}

		public int getLenta_swipes_counter() {
			return lenta_swipes_counter;
		}

		public String getMy_avatar_url_x256() {
			return my_avatar_url_x256;
		}

		public int getStatus() {
			return status;
		}

		public String getError() {
			return error;
		}
	}
}
