package com.e1c.chassis.app.security.policy.config;

import java.util.List;

/**
 * One permission within a grant: permission class, target name, actions and signer aliases.
 * certificateAliases has no setter. validateKeyStorePresenceIfNecessary calls isEmpty on it, so it
 * is expected non-null.
 */
public class PermissionConfig {

    private String className;
    private String name;
    private String actions;
    /**
     * A non-empty list makes SecurityPolicyConfig require a keystore.
     */
    private List<String> certificateAliases;

    /**
     * Returns the permission class name.
     *
     * @return the permission class name
     */
    public String getClassName() {
        return className;
    }

    /**
     * Sets the permission class name.
     *
     * @param value the permission class name
     */
    public void setClassName(String value) {
        className = value;
    }

    /**
     * Returns the permission name.
     *
     * @return the permission name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the permission name.
     *
     * @param value the permission name
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Returns the permission actions.
     *
     * @return the permission actions
     */
    public String getActions() {
        return actions;
    }

    /**
     * Sets the permission actions.
     *
     * @param value the permission actions
     */
    public void setActions(String value) {
        actions = value;
    }

    /**
     * Returns the alias names of the certificates used for verifying the signed code handled by this permission.
     *
     * @return the alias names of the certificates used for verifying the signed code handled by this permission
     */
    public List<String> getCertificateAliases() {
        return certificateAliases;
    }

    @Override
    public String toString() {
        return "PermissionConfig{" +
                "className='" + className + '\'' +
                ", name='" + name + '\'' +
                ", actions='" + actions + '\'' +
                ", certificateAliases=" + certificateAliases +
                '}';
    }
}
