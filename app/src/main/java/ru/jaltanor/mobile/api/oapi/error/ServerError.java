/*
 * Holds the "errors" list that RetrofitRawCallback parses with Gson from the "result" object, and
 * offers two lookups over it: all error texts joined for display, and a check for a given numeric
 * type.
 */
package ru.jaltanor.mobile.api.oapi.error;

import java.util.List;

public class ServerError {
	private List<Error> errors;

	public List<Error> getErrors() {
		return errors;
	}

	/**
	 * Returns null for a null or empty list; otherwise joins each text with ", ", so texts "a" and
	 * "b" give "a, b".
	 */
	public String getText() {
		if (errors == null || errors.isEmpty())
			return null;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < errors.size(); i++) {
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(errors.get(i).text);
		}
		return sb.toString();
	}

	/**
	 * Returns false for a null or empty list and stops at the first entry whose type matches, e.g.
	 * isError(KnownErrors.TYPE_CAPTCHA).
	 */
	public boolean isError(int type) {
		if (errors == null || errors.isEmpty())
			return false;
		for (Error error : errors) {
			if (error.type == type)
				return true;
		}
		return false;
	}

	public class Error {
		public String text;
		public String descr;
		public int type;
	}

	public static class KnownErrors {
		public static int TYPE_WRONG_CALL_SMS_CODE = 34;
		public static int TYPE_CALL_UNAVAILABLE = 35;
		public static int TYPE_CAPTCHA = 7;
	}
}
