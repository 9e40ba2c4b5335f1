/*
 * JSON model where "result" is directly a list of PhotoAlbum, null if absent.
 */
package ru.jaltanor.mobile.api.response;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.PhotoAlbum;

public class MyAlbumsResponse {
	private List<PhotoAlbum> result;

	public List<PhotoAlbum> getResult() {
		return result;
	}
}
