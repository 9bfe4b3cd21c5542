// Stand-in for outside code: only the members the security policy configuration calls.
package com.e1c.chassis.config.schema;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Validations shared by configuration classes.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * Validates that no two items of a collection have the same value of a field, read by
     * reflection.
     *
     * @param items the items of the collection
     * @param collectionFieldName the name of the field holding the collection, for the messages
     * @param fieldName the name of the item field whose values must be unique
     * @return one error for each value that occurs more than once
     */
    public static ValidationResult validateUniqueFieldValueInCollection(Collection<?> items, String collectionFieldName,
                                                                        String fieldName) {
        Map<Object, Integer> valueCountMap = new LinkedHashMap<>();
        for (Object item : items) {
            valueCountMap.merge(readField(item, fieldName), 1, Integer::sum);
        }
        ValidationResult validationResult = new ValidationResult();
        valueCountMap.forEach((value, count) -> {
            if (count > 1) {
                validationResult.addValidationError("Duplicated value '" + value + "' of field " + fieldName
                        + " in collection " + collectionFieldName + ".");
            }
        });
        return validationResult;
    }

    private static Object readField(Object item, String fieldName) {
        try {
            Field field = item.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read field " + fieldName + " of " + item.getClass(), e);
        }
    }
}
