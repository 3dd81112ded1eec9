/*
 * Resolves the launcher activity through the package manager instead of naming a class, so the
 * test also checks what the manifest declares. An empty teams field parses to 0 and is rejected
 * without starting anything. Three teams and two rounds start MainActivity and store those counts
 * in the shared game settings.
 */
package com.alsavia.bildimbildim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  // The start: the launcher activity that the manifest names begins a new game.
  @Test
  @SuppressWarnings("unchecked")
  public void launcherStartsAGameOfTheEnteredTeamsAndRounds() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
    // Class.forName is needed because buildActivity takes a class, and only the resolved name is
    // known here; that is why the unchecked cast is suppressed.
    Class<Activity> start = (Class<Activity>) Class.forName(info.name);
    // The launch intent is passed on, so the activity starts with the same intent the launcher
    // would send.
    Activity home = Robolectric.buildActivity(start, launch.setClassName(app, info.name)).setup().get();
    EditText teams = home.findViewById(R.id.et_teams);
    EditText rounds = home.findViewById(R.id.et_rounds);

    teams.setText("");
    home.findViewById(R.id.btn_start).performClick();
    // A null next activity means the invalid entry started nothing.
    assertNull(shadowOf(home).getNextStartedActivity());

    teams.setText("3");
    rounds.setText("2");
    home.findViewById(R.id.btn_start).performClick();
    assertEquals(MainActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    assertEquals(3, HomeActivity.gameSettings.teamCount);
    assertEquals(2, HomeActivity.gameSettings.roundCount);
  }
}
