/*
 * JSON model whose "result" is a single MyUserV3 object.
 */
package ru.jaltanor.mobile.api.response;

import ru.jaltanor.mobile.api.response.pojo.MyUserV3;

public class MyUserInfoV3Response {
	private MyUserV3 result;

	public MyUserV3 getResult() {
		return result;
	}
}
