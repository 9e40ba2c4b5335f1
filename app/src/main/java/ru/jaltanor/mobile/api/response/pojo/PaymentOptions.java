/*
 * Serializable class with no fields or methods, so it carries no data.
 */
package ru.jaltanor.mobile.api.response.pojo;

import java.io.Serializable;

public class PaymentOptions implements Serializable {
}
