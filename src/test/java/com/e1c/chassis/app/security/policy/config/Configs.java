/*
 * Builds configuration objects for the tests as the loader does: scalars are set through setters
 * and list fields through reflection. Each builder returns the object it filled, so tests can nest
 * principals and permissions into grants and grants into a policy in one expression.
 */
package com.e1c.chassis.app.security.policy.config;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Builds configuration objects as the configuration loader does: scalars by setter, list fields by
 * reflection.
 */
final class Configs {

    private Configs() {
    }

    /**
     * Returns the target typed as T so calls can be chained. Only fields declared by the target's
     * own class can be set.
     */
    static <T> T fill(T target, String fieldName, List<?> value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(target, value);
        return target;
    }

    static GrantConfig grant(String name, List<String> certificateAliases, List<PrincipalConfig> principalConfigs,
                             List<PermissionConfig> permissionConfigs) throws ReflectiveOperationException {
        GrantConfig grantConfig = new GrantConfig();
        grantConfig.setName(name);
        fill(grantConfig, "certificateAliases", certificateAliases);
        fill(grantConfig, "principalConfigs", principalConfigs);
        // The last fill's return value is the filled grant itself.
        return fill(grantConfig, "permissionConfigs", permissionConfigs);
    }

    static PrincipalConfig principal(String name, String className) {
        PrincipalConfig principalConfig = new PrincipalConfig();
        principalConfig.setName(name);
        principalConfig.setClassName(className);
        return principalConfig;
    }

    /**
     * Only the class name and aliases are set; tests set name and actions themselves when they
     * need them.
     */
    static PermissionConfig permission(String className, List<String> certificateAliases)
            throws ReflectiveOperationException {
        PermissionConfig permissionConfig = new PermissionConfig();
        permissionConfig.setClassName(className);
        return fill(permissionConfig, "certificateAliases", certificateAliases);
    }

    /**
     * keyStore may be null to model a policy without one. List.of rejects null grants.
     */
    static SecurityPolicyConfig policy(String keyStore, GrantConfig... grantConfigs)
            throws ReflectiveOperationException {
        SecurityPolicyConfig securityPolicyConfig = new SecurityPolicyConfig();
        securityPolicyConfig.setKeyStore(keyStore);
        return fill(securityPolicyConfig, "grantConfigs", List.of(grantConfigs));
    }
}
