package com.alsavia.bildimbildim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alsavia.bildimbildim.entities.GameSettings;

public class HomeActivity extends Activity {
  
  // The game that the other screens play, and the package that icons are looked up in.
  public static GameSettings gameSettings;
  public static String packageName;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    packageName = getPackageName();
  }
  
  public void startButtonClick(View v) {
    int teams = readNumber(R.id.et_teams);
    int rounds = readNumber(R.id.et_rounds);
    // GameRound and GameSettings hold scores for four teams.
    if (teams < 1 || teams > 4 || rounds < 1) {
      Toast.makeText(this, R.string.invalid, Toast.LENGTH_SHORT).show();
      return;
    }
    gameSettings = new GameSettings(rounds, teams);
    startActivity(new Intent(this, MainActivity.class));
  }
  
  private int readNumber(int id) {
    try {
      return Integer.parseInt(((EditText) findViewById(id)).getText().toString());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
