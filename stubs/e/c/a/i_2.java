/*
 * Stand-in for the permission-request library that the app calls under its shrunk names; that
 * library is not served. It asks Android itself for what is not granted yet.
 */
package e.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class i_2 {
    /**
     * Request code of the settings page that j opens.
     */
    public static final int REQUEST_CODE = 1025;
    private static int requests = 0;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private i_2(Context context) {
        this.context = context;
    }

    public static i_2 n(Context context) {
        return new i_2(context);
    }

    public i_2 g(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Asks for the permissions not granted yet, then calls b with the granted ones and whether
     * they are all.
     */
    @SuppressWarnings("unchecked")
    public void h(c_2 callback) {
        String[] asked = permissions.toArray(new String[0]);
        if (d(context, asked) || !(context instanceof ComponentActivity)) {
            report(callback);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("i_2#" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    report(callback);
                });
        launcher[0].launch(asked);
    }

    private void report(c_2 callback) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (d(context, permission)) {
                granted.add(permission);
            }
        }
        callback.b(granted, granted.size() == permissions.size());
    }

    public static boolean d(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the app's settings page; the activity's onActivityResult gets REQUEST_CODE on return.
     */
    public static void j(Activity activity) {
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)), REQUEST_CODE);
    }
}
