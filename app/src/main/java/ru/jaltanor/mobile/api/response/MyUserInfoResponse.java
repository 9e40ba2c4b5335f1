/*
 * JSON model whose "result" is a single MyUser object.
 */
package ru.jaltanor.mobile.api.response;

import ru.jaltanor.mobile.api.response.pojo.MyUser;

public class MyUserInfoResponse {
	private MyUser result;

	public MyUser getResult() {
		return result;
	}
}
