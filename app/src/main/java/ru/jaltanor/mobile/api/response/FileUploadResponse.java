/*
 * Upload reply model: an outer object whose "result" holds the uploaded item's id, two URL fields,
 * two image fields and a status flag.
 */
package ru.jaltanor.mobile.api.response;

public class FileUploadResponse {
	private UploadResult result;

	public UploadResult getResult() {
		return result;
	}

	/**
	 * id and status are boxed Long and Boolean, so they stay null when the reply omits them and
	 * unboxing them without a check throws NullPointerException.
	 */
	public static class UploadResult{
		private Long id;
		private String url;
		private String url_max;
		private String image;
		private String image_max;
		private Boolean status;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl_max() {
			return url_max;
		}

		public void setUrl_max(String url_max) {
			this.url_max = url_max;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getImage_max() {
			return image_max;
		}

		public void setImage_max(String image_max) {
			this.image_max = image_max;
		}

		/**
		 * Returns the boxed value as is, so the result can be null rather than false.
		 */
		public Boolean isStatus() {
			return status;
		}

		public void setStatus(Boolean status) {
			this.status = status;
		}
	}
}
