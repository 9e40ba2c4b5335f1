/*
 * Recovery flows by which PassRecoveryFragment chooses its analytics events.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration.passrecovery;

public enum PassRecoveryType {
    AuthForgotPassEmail,
    AuthForgotPassPhone,
    LogoutCompleteReg,
    LogoutChangePass
}
