package gov.alvavo.police.feature.help;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import app.file2.RecyclerUtils;

import gov.alvavo.police.feature.shared.SharedPage;

/**
 * Tracks whether the soft keyboard is open, using a content height taken once at construction.
 */
class KeyboardVisibilityHelper {
  private final int screenHeight;
  private final View container;
  
  private boolean listening = false;
  private boolean keyboardVisible = false;
  
  private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener () {
    @Override public void onGlobalLayout () {
      int contentHeight = container.getHeight ();
      // Recomputed on every layout pass. It is true only when the container is more than 300
      // pixels shorter than that height, as when the keyboard takes up the bottom of the screen.
      keyboardVisible = (screenHeight - contentHeight) > 300;
    }
  };
  
  /**
   * The context must be a SharedPage, or the cast throws.
   */
  KeyboardVisibilityHelper (Context context, View container) {
    this.screenHeight = RecyclerUtils.getContentHeight ((SharedPage) context);
    this.container = container;
    
    if (listening) return;
    
    container.getViewTreeObserver ().addOnGlobalLayoutListener (layoutListener);
    listening = true;
  }
  
  /**
   * removeOnGlobalLayoutListener needs API 16.
   */
  @TargetApi (16)
  void stopListening () {
    if (listening) {
      container.getViewTreeObserver ().removeOnGlobalLayoutListener (layoutListener);
    }
  }
  
  boolean isKeyboardVisible () {
    return keyboardVisible;
  }
}
