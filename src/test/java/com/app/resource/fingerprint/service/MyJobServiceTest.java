/*
 * Checks the two ways the lock service is brought back. Launching StartupActivity after setup
 * schedules a JobScheduler job, and when scheduling fails an RTC_WAKEUP alarm is set instead.
 * Running the job or firing the alarm must start AppCheckServices. setUp stores the finished
 * splash, setup, password and overlay permission the launcher needs. launch drains the
 * started-service queue so the later check sees only what the job or alarm started.
 */
package com.app.resource.fingerprint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.app.resource.fingerprint.FreshInstall;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPrefs;
import unnamed.AppSettings;
import unnamed.ThemeSubjectStore;

/** The launcher schedules the restart job; a job run (or, when the job is refused, the alarm) restarts the lock service. */
@RunWith(RobolectricTestRunner.class)
public class MyJobServiceTest {
    /**
     * The pending job is looked up by this id, the hash code of the string "MyJobService", so the
     * scheduled job must carry the same one.
     */
    private static final int JOB_ID = "MyJobService".hashCode();
    private Application app;
    private JobScheduler scheduler;

    @Before
    public void setUp() {
        FreshInstall.reset();
        app = RuntimeEnvironment.getApplication();
        scheduler = app.getSystemService(JobScheduler.class);
        ThemeSubjectStore.getInstance(app).setBoolean("KEY_SPLASH_DONE", true);
        AppSettings.getInstance(app).setSetupCompleted(true);
        AppPrefs.getInstance().setUnlockPassword(app, "2,5,8,0");
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Opens the launcher after setup, and forgets the services it started. */
    private void launch() {
        Robolectric.buildActivity(StartupActivity.class).setup();
        // Empties the queue of started services, so assertLockServiceStarted sees only starts made
        // afterwards.
        while (shadowOf(app).getNextStartedService() != null) {
            // drained
        }
    }

    private void assertLockServiceStarted() {
        // Idles first so a start posted to the main looper is recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppCheckServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void launchSchedulesTheJobWhoseRunRestartsTheLockService() {
        launch();
        JobInfo job = scheduler.getPendingJob(JOB_ID);
        assertNotNull(job);
        assertEquals(MyJobService.class.getName(), job.getService().getClassName());
        // No alarm may be set when the job was accepted.
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());

        MyJobService service = Robolectric.buildService(MyJobService.class).create().get();
        // onStartJob returning false tells JobScheduler that no work is still running for this
        // job.
        assertFalse(service.onStartJob((android.app.job.JobParameters) null));
        assertLockServiceStarted();
    }

    @Test
    public void refusedJobFallsBackToTheAlarmWhoseFiringRestartsTheLockService() throws Exception {
        // The shadow scheduler refuses this id, so scheduling it returns failure and no job stays
        // pending.
        shadowOf(scheduler).failOnJob(JOB_ID);
        launch();
        assertNull(scheduler.getPendingJob(JOB_ID));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());

        // Sending the alarm's PendingIntent does what the alarm's firing would.
        alarm.operation.send();
        assertLockServiceStarted();
    }
}
