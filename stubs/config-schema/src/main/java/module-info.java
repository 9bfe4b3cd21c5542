/**
 * Stand-in for an outside configuration schema module: only the members the security policy
 * configuration calls.
 */
module com.e1c.chassis.config.schema {
    exports com.e1c.chassis.config.schema;
}
