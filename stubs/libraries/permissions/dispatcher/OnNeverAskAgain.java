// Stand-in for PermissionsDispatcher (the served 4.x builds are AndroidX-based and take AndroidX
// fragments): the annotations stay as markers, since the dispatchers are committed as source.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
