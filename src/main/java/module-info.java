/**
 * The component's module descriptor.
 */
module com.e1c.chassis.app.security.policy.config {
    // Transitive, so any module that reads this one also reads these dependencies without
    // declaring them itself.
    requires transitive java.management;
    requires transitive com.e1c.annotations;
    requires transitive com.e1c.g5i18n;
    requires transitive com.e1c.chassis.config.schema;

    exports com.e1c.chassis.app.security.policy.config;
    // Opening grants other modules deep reflection on this package at run time, including private
    // fields and package-private members.
    opens com.e1c.chassis.app.security.policy.config;
}
