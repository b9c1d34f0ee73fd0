package stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.security.SecureRandom;

/**
 * Stands in for Google Play services on the test device (Robolectric has none), as far as the
 * app's Firebase instance-id library asks it for: the package with the permission to send
 * registrations, and the instance-id token request, answered with a registration token the
 * stand-in issues for the device. Installed by the tests and the start runner before the app's
 * screens start.
 */
public final class PlayServices {

    public static final String PACKAGE = "com.google.android.gms";

    private PlayServices() {
    }

    public static void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = 11_900_000;
        info.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(context.getPackageManager()).installPackage(info);
        context.registerReceiver(new TokenRequests(), new IntentFilter("com.google.iid.TOKEN_REQUEST"),
                Context.RECEIVER_EXPORTED);
    }

    /**
     * Answers a token request through the Messenger the request carries, quoting the request's
     * id ("kid", "|ID|n|") before the token, as the instance-id library expects.
     */
    private static final class TokenRequests extends BroadcastReceiver {

        private final String token = newToken();

        @Override
        public void onReceive(Context context, Intent request) {
            Messenger replyTo = request.getParcelableExtra("google.messenger");
            Intent reply = new Intent("com.google.android.c2dm.intent.REGISTRATION");
            reply.putExtra("registration_id", request.getStringExtra("kid") + token);
            Message message = Message.obtain();
            message.obj = reply;
            try {
                replyTo.send(message);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String newToken() {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) {
                token.append(String.format("%02x", b));
            }
            return token.toString();
        }
    }
}
