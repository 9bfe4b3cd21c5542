/**
 * Stand-in for an outside localization module: only the members the security policy configuration
 * calls.
 */
module com.e1c.g5i18n {
    exports com.e1c.g5.i18n;
}
