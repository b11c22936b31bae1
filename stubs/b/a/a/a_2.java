// Stands in for a rate-this-app prompt library under its shrunk name: a small working replacement.
// The monitor (a()) counts launches in SharedPreferences "rate_prompt": install_date (ms, set at the first
// launch), launch_times, remind_date (ms of the last "later"), rated. a(Activity) shows the prompt once
// the install days and launch times are met and the remind interval has passed since "later"; in debug
// it shows on every call. "Rate" (0) ends the prompt for good; "later" (1) only postpones it.
package b.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Asks the user to rate the app after some use.
 */
public final class a_2 {

    /** Hears the pressed button: 0 rate, 1 later. */
    public interface OnClickButtonListener {
        void onClickButton(int which);
    }

    private static a_2 instance;

    private final Context context;
    private final SharedPreferences prefs;
    private int installDays = 10;
    private int launchTimes = 10;
    private int remindInterval = 1;
    private boolean showLater = true;
    private boolean debug;
    private OnClickButtonListener listener;

    private a_2(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
    }

    /**
     * The prompt of the app the context belongs to.
     */
    public static a_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    /** Days from install before the prompt shows. */
    public a_2 b(int days) {
        installDays = days;
        return this;
    }

    /** Launches before the prompt shows. */
    public a_2 a(int times) {
        launchTimes = times;
        return this;
    }

    /** Days to wait after "later". */
    public a_2 c(int days) {
        remindInterval = days;
        return this;
    }

    /** Whether the prompt has a "later" button. */
    public a_2 a(boolean show) {
        showLater = show;
        return this;
    }

    /** Debug: show on every call. */
    public a_2 b(boolean debug) {
        this.debug = debug;
        return this;
    }

    public a_2 a(OnClickButtonListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Counts a launch; the first one stores the install date.
     */
    public void a() {
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("install_date")) {
            editor.putLong("install_date", System.currentTimeMillis());
        }
        editor.putInt("launch_times", prefs.getInt("launch_times", 0) + 1).apply();
    }

    /**
     * Shows the prompt over the activity when it is due.
     */
    public static void a(Activity activity) {
        a_2 prompt = a((Context) activity);
        if (prompt.debug || prompt.isDue()) {
            prompt.show(activity);
        }
    }

    private boolean isDue() {
        long now = System.currentTimeMillis();
        return !prefs.getBoolean("rated", false)
                && prefs.getInt("launch_times", 0) >= launchTimes
                && now >= prefs.getLong("install_date", now) + TimeUnit.DAYS.toMillis(installDays)
                && now >= prefs.getLong("remind_date", 0) + TimeUnit.DAYS.toMillis(remindInterval);
    }

    private void show(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate it now", (dialog, which) -> {
                    prefs.edit().putBoolean("rated", true).apply();
                    clicked(0);
                });
        if (showLater) {
            builder.setNeutralButton("Remind me later", (dialog, which) -> {
                prefs.edit().putLong("remind_date", System.currentTimeMillis()).apply();
                clicked(1);
            });
        }
        builder.show();
    }

    private void clicked(int which) {
        if (listener != null) {
            listener.onClickButton(which);
        }
    }
}
