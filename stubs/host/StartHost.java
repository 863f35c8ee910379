// The start host (run: mvn -q test -Dtest=StartHost): plays the app's host under Robolectric. It starts
// the local server, launches com.zalvaza.game.MainActivity, agrees in the privacy dialog, asks (as the
// page does) for the policy and login results, runs the main looper until the config has loaded and the
// login answered, and prints the SDK's log and each zsCall.* string sent to the page.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvaza.bridge.ZBSdk;
import com.zalvaza.bridge.listener.JSEvalCallback;
import com.zalvaza.game.MainActivity;
import com.zalvaza.sdk.R;
import com.zalvaza.sdk.ZSSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class StartHost {

  @Test
  public void start() throws Exception {
    System.out.println("local server: " + server.LocalServer.start());
    final List<String> sent = new Vector<>();
    ZBSdk.onJSEvent(new JSEvalCallback() {
      @Override
      public void onCallJS(String json) {
        sent.add(json);
      }
    });
    Robolectric.buildActivity(MainActivity.class).setup();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
    ZBSdk.onPolicyResult();
    ZBSdk.onSdkLoginResult();

    long end = System.currentTimeMillis() + 60000;
    while (!(ZSSdk.isSdkLoadResult() && sent.toString().contains("zsCall.onSdkLoginResult"))
        && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.tag.startsWith("ZS_SDK_")) {
        System.out.println(item.tag + ": " + item.msg.replace('\n', ' '));
      }
    }
    for (String js : sent) {
      System.out.println("page <- " + js);
    }
    org.junit.Assert.assertTrue("config loaded and login answered",
        ZSSdk.isSdkLoadResult() && sent.toString().contains("zsCall.onSdkLoginResult"));
  }
}
