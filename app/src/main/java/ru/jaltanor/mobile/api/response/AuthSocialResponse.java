package ru.jaltanor.mobile.api.response;

/**
 * Reply of auth.social; nothing of it is read.
 */
public class AuthSocialResponse {
}
