package com.e1c.chassis.app.security.policy.config;

import com.e1c.chassis.config.schema.Validate;
import com.e1c.chassis.config.schema.ValidationResult;
import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * One grant of the security policy: code base, signer aliases, principals and permissions. The
 * list fields have no setters, so they can only be filled by reflection.
 * validateUniqueNameClassNamePairs iterates principalConfigs and expects it non-null.
 */
public class GrantConfig {

    private String name;
    private String codeBase;
    private List<String> certificateAliases;
    private List<PrincipalConfig> principalConfigs;
    private List<PermissionConfig> permissionConfigs;

    /**
     * Returns the grant name.
     *
     * @return the grant name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the grant name.
     *
     * @param value the grant name
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Returns the codebase location.
     *
     * @return the codebase location
     */
    public String getCodeBase() {
        return codeBase;
    }

    /**
     * Sets the codebase location.
     *
     * @param value the codebase location
     */
    public void setCodeBase(String value) {
        codeBase = value;
    }

    /**
     * Returns the alias names of the certificates used for verifying the signed code handled by this grant.
     *
     * @return the alias names of the certificates used for verifying the signed code handled by this grant
     */
    public List<String> getCertificateAliases() {
        return certificateAliases;
    }

    /**
     * Returns the principal configurations.
     *
     * @return the principal configurations
     */
    public List<PrincipalConfig> getPrincipalConfigs() {
        return principalConfigs;
    }

    /**
     * Returns the permission configurations.
     *
     * @return the permission configurations
     */
    public List<PermissionConfig> getPermissionConfigs() {
        return permissionConfigs;
    }

    /**
     * A combination of the {@link PrincipalConfig#className} and
     * {@link PrincipalConfig#name} should be unique for the list of principals.
     *
     * @return validation result
     */
    @Validate
    public ValidationResult validateUniqueNameClassNamePairs() {
        ValidationResult validationResult = new ValidationResult();
        // Counts each (name, className) pair. Null components are compared as values, so two
        // principals with both fields null count as a duplicate.
        Map<NameClassName, Integer> nameClassNameCountMap = new HashMap<>();
        for (PrincipalConfig principalConfig : principalConfigs) {
            NameClassName nameClassName = new NameClassName(principalConfig.getName(), principalConfig.getClassName());
            Integer count = nameClassNameCountMap.get(nameClassName);
            // The first occurrence stores 1 and later ones increment. For example, three
            // principals ("a","X") give a count of 3 but produce one reported pair.
            count = count == null ? 1 : count+1;
            nameClassNameCountMap.put(nameClassName, count);
        }
        List<String> duplicatedPairs = new ArrayList<>();
        for (Map.Entry<NameClassName, Integer> entry : nameClassNameCountMap.entrySet()) {
            // Each duplicated pair is listed once however often it repeats. Order follows HashMap
            // iteration, not configuration order.
            if (entry.getValue() > 1) {
                // Null components print as "null", e.g. "(null,X)".
                duplicatedPairs.add("(" + entry.getKey().name + "," + entry.getKey().className + ")");
            }
        }
        // No duplicates, including an empty principal list, yields a result with no errors.
        if (duplicatedPairs.size() > 0) {
            String message = IMessagesList.Messages.found_duplicated_pairs_name_classname_for_principals_of_grant__0__1(
                    name, duplicatedPairs.stream().filter(Objects::nonNull).collect(Collectors.joining(","))
            );
            validationResult.addValidationError(message);
        }
        return validationResult;
    }

    @Override
    public String toString() {
        return "GrantConfig{" +
                "name='" + name + '\'' +
                ", codeBase='" + codeBase + '\'' +
                ", certificateAliases=" + certificateAliases +
                ", principalConfigs=" + principalConfigs +
                ", permissionConfigs=" + permissionConfigs +
                '}';
    }

    /**
     * Map key with value equality over both fields, null-tolerant. equals and hashCode must stay
     * consistent if a field is added.
     */
    private static class NameClassName {

        private String name;
        private String className;

        NameClassName(String name, String className) {
            this.name = name;
            this.className = className;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NameClassName)) return false;

            NameClassName that = (NameClassName) o;

            return (name != null ? name.equals(that.name) : that.name == null)
                    && (className != null ? className.equals(that.className) : that.className == null);
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            // The 31 multiplier makes swapped pairs such as ("a","b") and ("b","a") usually hash
            // differently.
            result = 31 * result + (className != null ? className.hashCode() : 0);
            return result;
        }
    }

    /**
     * Text is resolved through LocalizableFactory. {0} is the grant name and {1} the comma-joined
     * pairs.
     */
    @Localizable
    interface IMessagesList {
        IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

        @DefaultString("In security policy configuration found duplicated pairs (name, className) for principals of grant {0}: {1}.")
        String found_duplicated_pairs_name_classname_for_principals_of_grant__0__1(String grantName, String duplicatedPairs);
    }
}
