// Small replacement for uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence (a plain
// stand-in, not the library).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The steps show one at a time, each after the config's delay; dismissing one shows the next. How
 * many steps of a sequence id were dismissed is kept in SharedPreferences, so each step shows
 * once per id, and a sequence cut short resumes at the step not yet seen.
 */
public class MaterialShowcaseSequence {

    private static final String PREFS_NAME = "showcase_sequence";

    // The ids whose sequence is running in each activity. Callers may start a new sequence with
    // the same id on every server reply; while one runs, those starts do nothing, so no step shows
    // twice.
    private static final Map<Activity, Set<String>> RUNNING = new WeakHashMap<>();

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void addSequenceItem(MaterialShowcaseView showcaseView) {
        items.add(showcaseView);
    }

    public void start() {
        Set<String> running = RUNNING.get(activity);
        if (running == null) {
            running = new HashSet<>();
            RUNNING.put(activity, running);
        }
        if (running.add(sequenceId)) {
            showNext();
        }
    }

    private void showNext() {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final int step = prefs.getInt(sequenceId, 0);
        if (step >= items.size()) {
            RUNNING.get(activity).remove(sequenceId);
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    RUNNING.get(activity).remove(sequenceId);
                    return;
                }
                items.get(step).show(new Runnable() {
                    @Override
                    public void run() {
                        prefs.edit().putInt(sequenceId, step + 1).apply();
                        showNext();
                    }
                });
            }
        }, config.delay);
    }
}
