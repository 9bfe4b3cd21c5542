/*
 * Builds a security policy with two grants the way a configuration loader would: scalar properties
 * through setters and list fields through reflection. main assembles principals and permissions
 * first, nests them into the grants and then the grants into the policy. Only after every object
 * is filled does it run each @Validate method of the policy and both grants, printing the errors
 * of each. Last, it looks up a grant by name and prints it.
 */
import com.e1c.chassis.app.security.policy.config.GrantConfig;
import com.e1c.chassis.app.security.policy.config.PermissionConfig;
import com.e1c.chassis.app.security.policy.config.PrincipalConfig;
import com.e1c.chassis.app.security.policy.config.SecurityPolicyConfig;
import com.e1c.chassis.config.schema.Validate;
import com.e1c.chassis.config.schema.ValidationResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Does a configuration loader's part: fills a policy (scalars by setter, list fields by reflection),
 * calls every {@link Validate} method and finds a grant by name.
 */
public class SecurityPolicyExample {

    public static void main(String[] args) throws Exception {
        PrincipalConfig admin = new PrincipalConfig();
        admin.setName("admin");
        admin.setClassName("javax.security.auth.x500.X500Principal");
        PermissionConfig readFiles = new PermissionConfig();
        readFiles.setClassName("java.io.FilePermission");
        readFiles.setName("/data/-");
        readFiles.setActions("read");
        fill(readFiles, "certificateAliases", List.of("vendor"));

        GrantConfig application = new GrantConfig();
        application.setName("application");
        application.setCodeBase("file:/opt/application/-");
        fill(application, "certificateAliases", List.of());
        // The same principal twice gives this grant a repeated (admin, X500Principal) pair, the
        // case its name/className uniqueness validation reports.
        fill(application, "principalConfigs", List.of(admin, admin));
        fill(application, "permissionConfigs", List.of(readFiles));
        GrantConfig plugins = new GrantConfig();
        plugins.setName("plugins");
        plugins.setCodeBase("file:/opt/plugins/-");
        fill(plugins, "certificateAliases", List.of("vendor"));
        fill(plugins, "principalConfigs", List.of(admin));
        fill(plugins, "permissionConfigs", List.of());

        SecurityPolicyConfig policy = new SecurityPolicyConfig();
        policy.setEnabled(true);
        fill(policy, "grantConfigs", List.of(application, plugins));

        for (Object config : List.of(policy, application, plugins)) {
            validate(config);
        }
        // getGrantConfig returns the first grant with the given name, or null when none has it.
        System.out.println("Grant 'plugins': " + policy.getGrantConfig("plugins"));
    }

    /**
     * getDeclaredField finds only fields declared by the target's runtime class, not inherited
     * ones, and throws NoSuchFieldException for an unknown name; setAccessible is what lets a
     * private field be written.
     */
    private static void fill(Object target, String fieldName, List<?> value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static void validate(Object config) throws ReflectiveOperationException {
        // getMethods yields public methods, inherited ones included, in no fixed order, so the
        // printed lines may come in any order.
        for (Method method : config.getClass().getMethods()) {
            if (method.isAnnotationPresent(Validate.class)) {
                // Each marked method is invoked without arguments, and its return value is cast to
                // ValidationResult.
                List<String> errors = ((ValidationResult) method.invoke(config)).getValidationErrors();
                String subject = config.getClass().getSimpleName() + "." + method.getName();
                // Several errors are joined by single spaces on one line, for example
                // "GrantConfig.validateUniqueNameClassNamePairs: <errors>".
                System.out.println(errors.isEmpty() ? subject + ": valid" : subject + ": " + String.join(" ", errors));
            }
        }
    }
}
