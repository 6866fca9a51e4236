/*
 * Holds a ComponentName for SystemJobService, built from the application context rather than the
 * caller's. It also sets a static tag once, when the class loads.
 */
package app.systemjob;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.o_2;

public final class SystemJobComponent {
    public static final String logTag;
    public final ComponentName component;

    public SystemJobComponent(Context context) {
        Context applicationContext = context.getApplicationContext();
        component = new ComponentName(applicationContext, SystemJobService.class);
    }

    static {
        logTag = o_2.f("SystemJobInfoConverter");
    }
}
