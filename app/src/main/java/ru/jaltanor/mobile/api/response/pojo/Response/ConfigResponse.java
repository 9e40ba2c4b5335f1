/*
 * Configuration reply that wraps a Result with two boolean flags. The flags default to false when
 * they are never set, and getResult returns null if result was never filled.
 */
package ru.jaltanor.mobile.api.response.pojo.Response;

public class ConfigResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result{
        private boolean is_update_required;
        private boolean is_native_reg_enabled;

        public boolean isIs_update_required() {
            return is_update_required;
        }

        public boolean isIs_native_reg_enabled() {
            return is_native_reg_enabled;
        }
    }
}
