/*
 * JSON model whose "result" wraps a list of Guest; either level is null if the reply lacks it.
 */
package ru.jaltanor.mobile.api.response;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.Guest;

public class GuestsResponse {
	private Result result;

	public Result getResult() {
		return result;
	}

	public class Result {
		private List<Guest> guests;

		public List<Guest> getGuests() {
			return guests;
		}
	}
}
