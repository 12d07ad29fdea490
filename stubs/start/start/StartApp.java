// The start command (see README): Robolectric stands in for the Android device. It starts the
// replacement server on a free port, points the app at it, launches the app's launcher activity
// as Android would (App and MainActivity are the app's own), and prints what the first screens
// show. It is run by name and is not one of the tests.
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.xbb.MainActivity;
import com.brirotix.xbb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ReplacementServer server = new ReplacementServer().start(0);
        System.setProperty("xbb.server", server.url());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("=== First screen: the agreement ===");
        print(agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.mTvSure).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity login = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("=== Next screen: " + login.getClass().getSimpleName() + " ===");
        print(login.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) {
            System.out.println("[" + (((EditText) view).getText().length() > 0 ? ((EditText) view).getText() : ((EditText) view).getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
