/*
 * JSON model where "result" holds a "data" list of Promo; Result is a static nested class, so it
 * needs no outer instance.
 */
package ru.jaltanor.mobile.api.response;

import java.util.List;

import ru.jaltanor.mobile.api.response.pojo.Promo;

public class PromosResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Promo> data;

        public List<Promo> getData() {
            return data;
        }
    }
}
