/*
 * Result of a piggy box purchase: success flag, numeric code, message and the balance as a string.
 * An optional nested block names a target user. The constructor does not set additional_info, so
 * it is null unless filled by reflection.
 */
package ru.jaltanor.mobile.models.store.piggybox;

public class StorePiggyBuyResponse {

    private boolean success;
    private int code;
    private String message;
    private String balance;
    private AdditionalInfo additional_info;

    public StorePiggyBuyResponse(boolean success, int code, String message, String balance) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.balance = balance;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * May return null; callers must check before reading the target user id.
     */
    public AdditionalInfo getAdditional_info() {
        return additional_info;
    }

    /**
     * Класс для хранения дополнительной информации о покупке
     */
    public class AdditionalInfo {
        private String target_user_id;

        public String getTarget_user_id() {
            return target_user_id;
        }
    }
}
