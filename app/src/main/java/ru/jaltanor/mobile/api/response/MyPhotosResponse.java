/*
 * Photo page model: the photos list, and total_count, which reads 0 when absent.
 */
package ru.jaltanor.mobile.api.response;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.MyPhoto;

public class MyPhotosResponse {
	private List<MyPhoto> photos;
	private int total_count;

	public List<MyPhoto> getPhotos() {
		return photos;
	}

	public int getTotal_count() {
		return total_count;
	}
}
