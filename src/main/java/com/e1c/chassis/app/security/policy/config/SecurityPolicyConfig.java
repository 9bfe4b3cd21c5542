package com.e1c.chassis.app.security.policy.config;

import com.e1c.chassis.config.schema.Validate;
import com.e1c.chassis.config.schema.ValidationResult;
import com.e1c.chassis.config.schema.ValidationUtils;
import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

import java.util.List;

/**
 * Root of the security policy configuration: enablement flag, keystore location and grants, whose
 * names must be unique.
 */
public class SecurityPolicyConfig {

    private boolean enabled;
    private String keyStore;
    private List<GrantConfig> grantConfigs;

    /**
     * Returns whether the security policy is enabled.
     *
     * @return {@code true} if the security policy is enabled, {@code false} otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets whether the security policy is enabled.
     *
     * @param value security manager enablement status
     */
    public void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Returns the keystore location.
     *
     * @return the keystore location
     */
    public String getKeyStore() {
        return keyStore;
    }

    /**
     * Sets the keystore location.
     *
     * @param value the keystore location
     */
    public void setKeyStore(String value) {
        keyStore = value;
    }

    /**
     * Returns the grant configurations.
     *
     * @return the grant configurations
     */
    public List<GrantConfig> getGrantConfigs() {
        return grantConfigs;
    }

    /**
     * Returns the grant configuration by name.
     *
     * @param name the grant configuration name
     */
    public GrantConfig getGrantConfig(String name) {
        // Linear, case-sensitive scan where the first match wins. Returns null when no grant has
        // the name.
        for (GrantConfig grantConfig : grantConfigs) {
            if (grantConfig.getName().equals(name)) {
                return grantConfig;
            }
        }
        return null;
    }

    /**
     * Validates that each {@link GrantConfig#name} field value is unique.
     */
    @Validate
    public ValidationResult validateUniqueGrantConfigNames() {
        // Field names are passed as strings, so renaming grantConfigs or GrantConfig.name requires
        // updating these literals.
        return ValidationUtils.validateUniqueFieldValueInCollection(
                grantConfigs,
                "grantConfigs",
                "name"
        );
    }

    /**
     * Validates that the {@link #keyStore} value is available if any of the grant or permission configurations references certificates.
     */
    @Validate
    public ValidationResult validateKeyStorePresenceIfNecessary() {
        boolean valid = true;
        // Grants are inspected only when no keystore is set. Any non-null value, even an empty
        // string, passes.
        if (getKeyStore() == null) {
            for (GrantConfig grantConfig : getGrantConfigs()) {
                // Any grant-level alias fails the check. Empty alias lists pass.
                if (!grantConfig.getCertificateAliases().isEmpty()) {
                    valid = false;
                    break;
                }
                for (PermissionConfig permissionConfig : grantConfig.getPermissionConfigs()) {
                    if (!permissionConfig.getCertificateAliases().isEmpty()) {
                        valid = false;
                        // This break leaves only the permission loop. The check below stops the
                        // grant loop.
                        break;
                    }
                }
                if (!valid) {
                    break;
                }
            }
        }
        return valid
                ? ValidationResult.ok()
                : ValidationResult.error(IMessagesList.Messages.key_store_is_required_for_grants());
    }

    @Override
    public String toString() {
        return "SecurityPolicyConfig{" +
                "enabled=" + enabled +
                ", keyStore='" + keyStore + '\'' +
                ", grantConfigs=" + grantConfigs +
                '}';
    }

    @Localizable
    interface IMessagesList {
        IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

        @DefaultString("Key store is required for grants.")
        String key_store_is_required_for_grants();
    }
}
