/*
 * Tests SecurityPolicyConfig: looking up a grant by name, the uniqueness check on grant names, the
 * check that a key store is given when certificates are named, and toString. Policies are built
 * through Configs, passing null for a missing key store.
 */
package com.e1c.chassis.app.security.policy.config;

import static com.e1c.chassis.app.security.policy.config.Configs.grant;
import static com.e1c.chassis.app.security.policy.config.Configs.permission;
import static com.e1c.chassis.app.security.policy.config.Configs.policy;
import static com.e1c.chassis.app.security.policy.config.Configs.principal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

class SecurityPolicyConfigTest {

    /**
     * A grant with no certificate aliases or principals and one permission without aliases, so on
     * its own it never calls for a key store.
     */
    private static GrantConfig plainGrant(String name) throws ReflectiveOperationException {
        return grant(name, List.of(), List.of(), List.of(permission("java.io.FilePermission", List.of())));
    }

    @Test
    void getGrantConfigReturnsFirstGrantWithName() throws Exception {
        GrantConfig first = plainGrant("app");
        // The wanted grant is second in the list and is followed by another grant named "app".
        SecurityPolicyConfig securityPolicyConfig = policy(null, plainGrant("other"), first, plainGrant("app"));

        // assertSame proves the first match is returned by identity, not just a grant with the
        // same name.
        assertSame(first, securityPolicyConfig.getGrantConfig("app"));
        // An unknown name yields null rather than an exception.
        assertNull(securityPolicyConfig.getGrantConfig("missing"));
    }

    @Test
    void grantNamesMustBeUnique() throws Exception {
        List<String> errors = policy(null, plainGrant("app"), plainGrant("other"), plainGrant("app"))
                .validateUniqueGrantConfigNames().getValidationErrors();
        // One error for the repeated name "app", and the error text names it.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).contains("app"), errors.get(0));

        assertTrue(policy(null, plainGrant("app"), plainGrant("other"))
                .validateUniqueGrantConfigNames().getValidationErrors().isEmpty());
    }

    @Test
    void keyStoreIsRequiredWhenCertificatesAreNamed() throws Exception {
        // The certificate alias is on the grant itself.
        GrantConfig signedGrant = grant("signed", List.of("alias"), List.of(), List.of());
        // Here the only alias is on the second permission, so the check must look at every
        // permission, not just the grant or its first permission.
        GrantConfig signedPermissionGrant = grant("later", List.of(), List.of(),
                List.of(permission("java.io.FilePermission", List.of()),
                        permission("java.net.SocketPermission", List.of("alias"))));
        List<String> expected = List.of("Key store is required for grants.");

        assertEquals(expected, policy(null, plainGrant("app"), signedGrant)
                .validateKeyStorePresenceIfNecessary().getValidationErrors());
        assertEquals(expected, policy(null, plainGrant("app"), signedPermissionGrant)
                .validateKeyStorePresenceIfNecessary().getValidationErrors());
        // With a key store given, both kinds of signed grant pass.
        assertTrue(policy("", signedGrant, signedPermissionGrant)
                .validateKeyStorePresenceIfNecessary().getValidationErrors().isEmpty());
        // When no aliases appear anywhere, a missing key store is not an error.
        assertTrue(policy(null, plainGrant("app"), plainGrant("other"))
                .validateKeyStorePresenceIfNecessary().getValidationErrors().isEmpty());
    }

    @Test
    void toStringDescribesGrantsPrincipalsAndPermissions() throws Exception {
        PermissionConfig permissionConfig = permission("java.io.FilePermission", List.of("alias"));
        permissionConfig.setName("/tmp/*");
        permissionConfig.setActions("read");
        GrantConfig grantConfig = grant("app", List.of("signer"), List.of(principal("admin", "javax.Principal")),
                List.of(permissionConfig));
        grantConfig.setCodeBase("file:/app/*");
        SecurityPolicyConfig securityPolicyConfig = policy("keys.jks", grantConfig);
        securityPolicyConfig.setEnabled(true);

        String text = securityPolicyConfig.toString();

        // Only the presence of each value is checked, not the layout. The principal and permission
        // values show that toString includes the nested configurations.
        for (String value : List.of("enabled=true", "keys.jks", "name='app'", "file:/app/*", "signer", "admin",
                "javax.Principal", "java.io.FilePermission", "/tmp/*", "read", "alias")) {
            assertTrue(text.contains(value), value + " missing in " + text);
        }
    }
}
