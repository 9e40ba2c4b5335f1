package ru.jaltanor.mobile.api.oapi;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.api.oapi.error.ServerError;

import timber.log.Timber;

/**
 * Формирует метод обратного вызова для старта и сразу парсит ResponseBody используя Gson
 */
@Deprecated
public abstract class RetrofitRawCallback<T>
		implements Callback<ResponseBody> {

	/**
	 * One Gson instance for all parsing done by this callback; the type comes from
	 * getGenericClass(), not from a stored Type.
	 */
	private Gson gson = new Gson();

	@Override
	public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
		// Если сервис вернул успешный ответ
		if (response.isSuccessful()) {
			// Если ответ не пустой
			if (response.body() != null) {
				// Any exception in this block goes to error(), including one thrown by a
				// subclass's onSuccess or onServerError, because those are called inside the try.
				try {
					// Разбираем его
					String sResponse = response.body().string();
					// A body that is not a JSON object throws here and ends in error().
					JSONObject jsonObject = new JSONObject(sResponse);
					// Если нет такого поля, сообщение об ошибке
					if (jsonObject.has("result")) {
						// Throws if "result" is present but is not an object.
						JSONObject result = jsonObject.getJSONObject("result");
						JSONArray errors = result.optJSONArray("errors");
						if (errors != null && errors.length() > 0) {
							// Errors sit inside "result", so the whole result object is parsed as
							// ServerError.
							ServerError serverError = gson.fromJson(result.toString(), ServerError.class);
							if (serverError != null && serverError.getErrors() != null) {
								onServerError(call, response, serverError);
							} else {
								// Ошибки сервера есть, но разобрать их не удалось
								error(call, Error.UNKNOWN_SERVER_ERRORS);
							}
						} else {
							// Ошибки нет, продолжаем разбор
							// Формируем класс ответа
							T resultObject = gson.fromJson(result.toString(), getGenericClass());
							if (resultObject != null) {
								onSuccess(call, response, resultObject);
							} else {
								// Unlike the other error paths, this one is not logged.
								onError(call, Error.RESULT_PARSE_ERROR);
							}
						}
					} else {
						error(call, Error.RESULT_NOT_EXIST);
					}
				} catch (Exception e) {
					error(call, e);
				}
			} else {
				error(call, Error.RESPONSE_BODY_NULL);
			}
		} else {
			error(call, new Throwable("HTTP " + response.code() + " " + response.message()));
		}
	}

	/**
	 * Logs the throwable first, then hands it to the subclass.
	 */
	private void error(Call<ResponseBody> call, Throwable ex) {
		Timber.e(ex);
		onError(call, ex);
	}

	/**
	 * Не удалось выполнить запрос к серверу
	 *
	 * @param call  - объект call
	 * @param error -  ошибка
	 */
	@Override
	public void onFailure(final Call<ResponseBody> call, Throwable error) {
		// Network and transport failures take the same path as parse errors.
		error(call, error);
	}

	/**
	 * Успешно получили данные
	 */
	public abstract void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response, T result);

	/**
	 * Простая ошибка
	 */
	public abstract void onError(Call<ResponseBody> call, Throwable error);

	/**
	 * Сервер вернул ошибку
	 */
	public abstract void onServerError(Call<ResponseBody> call, Response<ResponseBody> response, ServerError error);

	// Кешируем класс
	private Class<T> inferedClass;


	/**
	 * Works only when the direct superclass is declared with a concrete class as T. For "class
	 * ru.jaltanor.mobile.api.response.GuestsResponse" the split gives
	 * "ru.jaltanor.mobile.api.response.GuestsResponse". On failure it returns null and tries
	 * again on the next call.
	 */
	@SuppressWarnings("unchecked")
	public Class<T> getGenericClass() {
		if (inferedClass == null) {
			// Берём первый параметр типа у суперкласса
			String name = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].toString().split(" ")[1];
			try {
				inferedClass = (Class<T>) Class.forName(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return inferedClass;
	}

	/**
	 * Shared instances, so callers can compare them by identity; their stack traces come from
	 * class loading, not from the failing call.
	 */
	public static class Error {
		public static Throwable RESPONSE_BODY_NULL = new Throwable("Body is null");
		public static Throwable RESPONSE_BODY_WRONG_CLASS = new Throwable("Body is not instance of ResponseBody");
		public static Throwable UNKNOWN_SERVER_ERRORS = new Throwable("Can't parse server errors");
		public static Throwable RESULT_NOT_EXIST = new Throwable("Result object does not exist");
		public static Throwable RESULT_PARSE_ERROR = new Throwable("Result object can't be parsed. Null");
	}
}
