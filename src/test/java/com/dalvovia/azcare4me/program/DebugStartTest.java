package com.dalvovia.azcare4me.program;

import android.content.Intent;
import com.dalvovia.azcare4me.MainLooperWait;
import com.dalvovia.azcare4me.view.SplashScreenActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

public class DebugStartTest extends ProgramTestBase {
    @Test
    public void debug() {
        SplashScreenActivity s = launch(SplashScreenActivity.class, new Intent(app(), SplashScreenActivity.class));
        try { MainLooperWait.until("x", 3000, () -> false); } catch (Throwable t) { }
        com.scottyab.rootbeer.RootBeer rb=new com.scottyab.rootbeer.RootBeer(s); System.out.println("DBG checks " + rb.detectRootManagementApps()+" "+rb.detectPotentiallyDangerousApps()+" "+rb.checkForBinary("su")+" "+rb.checkForBinary("busybox")+" "+rb.checkForDangerousProps()+" "+rb.checkForRWPaths()+" "+rb.detectTestKeys()+" "+rb.checkSuExists()); System.out.println("DBG tags=" + android.os.Build.TAGS + " rooted=" + new com.scottyab.rootbeer.RootBeer(s).isRooted());
        System.out.println("DBG dialog=" + ShadowDialog.getLatestDialog());
        if (ShadowDialog.getLatestDialog() != null) System.out.println("DBG texts=" + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        System.out.println("DBG next=" + shadowOf(app()).getNextStartedActivity());
        System.out.println("DBG finishing=" + s.isFinishing());
        com.dalvovia.azcare4me.view.login.LoginActivity login = launch(com.dalvovia.azcare4me.view.login.LoginActivity.class, new Intent(app(), com.dalvovia.azcare4me.view.login.LoginActivity.class));
        ((android.widget.TextView) login.findViewById(com.dalvovia.azcare4me.R.id.input_username)).setText(USER);
        ((android.widget.TextView) login.findViewById(com.dalvovia.azcare4me.R.id.input_password)).setText(PASSWORD);
        login.findViewById(com.dalvovia.azcare4me.R.id.btn_login).performClick();
        com.dalvovia.azcare4me.view.MainActivity main = next(com.dalvovia.azcare4me.view.MainActivity.class);
        System.out.println("DBG main ok");
    }
}
