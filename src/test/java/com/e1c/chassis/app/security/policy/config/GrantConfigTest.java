/*
 * Checks that a grant reports repeated (name, className) principal pairs in a single error and
 * accepts principals that are distinct or absent.
 */
package com.e1c.chassis.app.security.policy.config;

import static com.e1c.chassis.app.security.policy.config.Configs.grant;
import static com.e1c.chassis.app.security.policy.config.Configs.principal;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class GrantConfigTest {

    @Test
    void duplicatedPrincipalPairsAreReportedOnceEach() throws Exception {
        // Three copies of (a,X), two of (null,X) and one (a,Y): two pairs repeat, and a null name
        // still counts as a value that can repeat.
        GrantConfig grantConfig = grant("app", List.of(), List.of(
                principal("a", "X"), principal("a", "X"), principal("a", "X"),
                principal(null, "X"), principal(null, "X"), principal("a", "Y")), List.of());

        List<String> errors = grantConfig.validateUniqueNameClassNamePairs().getValidationErrors();

        String prefix = "In security policy configuration found duplicated pairs (name, className)"
                + " for principals of grant app: ";
        // However often a pair repeats, there is one error, and each repeated pair is listed once
        // in it.
        assertEquals(1, errors.size());
        // Either order of the two pairs is accepted, so the test does not depend on the order in
        // which they are listed.
        assertTrue(Set.of(prefix + "(a,X),(null,X).", prefix + "(null,X),(a,X).").contains(errors.get(0)),
                errors.get(0));
    }

    @Test
    void distinctOrNoPrincipalsAreValid() throws Exception {
        // (a,X) and (X,a) are different pairs, because name and className are not interchangeable.
        assertTrue(grant("app", List.of(), List.of(principal("a", "X"), principal("X", "a"), principal("a", "Y")),
                List.of()).validateUniqueNameClassNamePairs().getValidationErrors().isEmpty());
        assertTrue(grant("app", List.of(), List.of(), List.of())
                .validateUniqueNameClassNamePairs().getValidationErrors().isEmpty());
    }
}
