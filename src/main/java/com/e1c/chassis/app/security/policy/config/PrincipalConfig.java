package com.e1c.chassis.app.security.policy.config;

/**
 * One principal of a grant: name and class name. Within a grant each (name, className) pair must
 * be unique.
 */
public class PrincipalConfig {

    private String name;
    private String className;

    /**
     * Returns the principal name.
     *
     * @return the principal name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the principal name.
     *
     * @param value the principal name
     */
    public void setName(String value) {
        name = value;
    }

    /**
     * Returns the principal class name.
     *
     * @return the principal class name
     */
    public String getClassName() {
        return className;
    }

    /**
     * Sets the principal class name.
     *
     * @param value the principal class name
     */
    public void setClassName(String value) {
        className = value;
    }

    @Override
    public String toString() {
        return "PrincipalConfig{" +
                "name='" + name + '\'' +
                ", className='" + className + '\'' +
                '}';
    }
}
