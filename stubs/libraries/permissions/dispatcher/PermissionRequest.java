// Stand-in for PermissionsDispatcher (the served 4.x builds are AndroidX-based).
package permissions.dispatcher;

/** A pending permission request that a rationale dialog goes on with or cancels. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
