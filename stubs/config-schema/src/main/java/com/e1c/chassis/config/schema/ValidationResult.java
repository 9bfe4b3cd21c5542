// Stand-in for outside code: only the members the security policy configuration calls.
package com.e1c.chassis.config.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * The error messages of one validation; none means valid.
 */
public class ValidationResult {

    private final List<String> validationErrors = new ArrayList<>();

    /**
     * Returns a result with no errors.
     *
     * @return a result with no errors
     */
    public static ValidationResult ok() {
        return new ValidationResult();
    }

    /**
     * Returns a result with one error.
     *
     * @param message the error message
     * @return a result with the error
     */
    public static ValidationResult error(String message) {
        ValidationResult validationResult = new ValidationResult();
        validationResult.addValidationError(message);
        return validationResult;
    }

    /**
     * Adds an error.
     *
     * @param message the error message
     */
    public void addValidationError(String message) {
        validationErrors.add(message);
    }

    /**
     * Returns the error messages.
     *
     * @return the error messages, empty when valid
     */
    public List<String> getValidationErrors() {
        return validationErrors;
    }
}
