package permissions.dispatcher;

/**
 * Stand-in for PermissionsDispatcher's PermissionRequest: handed to the rationale method, which
 * either goes on to ask for the permissions or gives up.
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
