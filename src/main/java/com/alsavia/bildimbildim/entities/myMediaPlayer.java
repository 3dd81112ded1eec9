/*
 * A MediaPlayer that releases itself once playback completes, so each instance plays through once
 * and can't be started again afterwards.
 */
package com.alsavia.bildimbildim.entities;

import android.media.MediaPlayer;

public class myMediaPlayer extends MediaPlayer {
  
  public myMediaPlayer() {
    super();
    
    this.setOnCompletionListener(new OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mMediaPlayer) {
        try {
          mMediaPlayer.release();
        } catch (Exception e) {
          //do nothing
        }
      }
    });
  }
  
}
