/*
 * Base activity that holds a stack of fragments in one container. onCreate adds the subclass's
 * createFragment page only when the fragment manager holds no fragments yet, so a recreated
 * activity keeps its restored stack; showFragment and replaceFragment push later pages. A
 * background image follows the container's height through a layout-change listener. A subclass
 * that calls enableLayoutListener before super.onCreate also gets keyboardHidden and keyboardShow
 * broadcasts, and that listener is removed in onDestroy.
 */
package gov.alvavo.police.feature.shared;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.file2.RecyclerUtils;
import app.help2.OnRowSelectListener;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

import java.util.List;

public abstract class SharedPage extends AppPage implements OnRowSelectListener {

  private final int containerId = R.id.shared_container;

  /**
   * Guards against registering the listener twice, and tells onDestroy whether there is a listener
   * to remove.
   */
  private boolean layoutListenerAdded = false;
  /**
   * A request flag, read only once in onCreate; setting it later has no effect.
   */
  private boolean wantsLayoutListener = false;

  private View rootView;
  private int screenHeight;

  protected void replaceFragment(Fragment page) {
    addFragmentToBackStack(containerId, page);
  }

  protected void showFragment(Fragment page) {
    replaceFragmentToBackStack(containerId, page);
  }

  protected abstract Fragment createFragment();

  @Override public int getLayoutResId() {
    return R.layout.shared_page;
  }

  /**
   * The screen height recorded here is the reference height: the container counts as having no
   * keyboard only when its height equals this value.
   */
  private void registerKeyboardListener() {
    if (layoutListenerAdded) return;

    screenHeight = RecyclerUtils.getScreenHeight(this);
    rootView = findViewById(R.id.shared_container);
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    layoutListenerAdded = true;
  }

  protected void enableLayoutListener() {
    wantsLayoutListener = true;
  }

  @Override protected void onCreate(Bundle state) {
    super.onCreate(state);

    if (wantsLayoutListener) registerKeyboardListener();

    final View imageBg = findViewById(R.id.image_bg);
    // Captured once in onCreate and reused by the layout listener below as the full height.
    final int contentHeight = RecyclerUtils.getScreenHeight(this);

    if (imageBg != null) {
      imageBg.getLayoutParams().height = contentHeight;
    }

    findViewById(containerId).setOnClickListener(emptyClickListener);

    findViewById(containerId).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override public void onLayoutChange(View view, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // diff is the full height minus the container's new height. With 1920 and a 1200-pixel
        // container, diff is 720, which exceeds 300, so the image keeps its height. With an
        // 1800-pixel container, diff is 120, and the image is resized to 1800.
        int diff = contentHeight - bottom + top;
        if (diff > 300 && imageBg != null) return;

        if (imageBg != null) {
          imageBg.getLayoutParams().height = bottom - top;
          imageBg.requestLayout();
        }
      }
    });

    List<Fragment> list = getSupportFragmentManager().getFragments();
    // Treats a null list and an empty list alike as a fresh start.
    if (list == null || list.size() == 0) {
      addFragment(containerId, createFragment());
    }
  }

  private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          // Example: a root of 1920, a container of 1100 and a content top of 80 give diff 820 and
          // a KeyboardHeight extra of 740.
          int diff = rootView.getRootView().getHeight() - rootView.getHeight();
          int contentViewTop = getWindow().findViewById(android.R.id.content).getTop();

          LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(getBaseContext());
          // Only an exact match with the recorded screen height sends keyboardHidden; any other
          // height counts as the keyboard being shown.
          if (rootView.getHeight() == screenHeight) {
            broadcaster.sendBroadcast(new Intent("keyboardHidden"));
          } else {
            Intent intent = new Intent("keyboardShow");
            intent.putExtra("KeyboardHeight", diff - contentViewTop);
            broadcaster.sendBroadcast(intent);
          }
        }
      };

  @Override protected void onDestroy() {
    super.onDestroy();
    // The listener is removed only if it was added, since rootView stays null otherwise.
    if (layoutListenerAdded) {
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }
  }

  /** The name ExplainPage uses for enableLayoutListener. */
  protected void prepareBeforeCreate() { enableLayoutListener(); }

  /**
   * The name TrafficLawPage uses to put the map over the camera or towing list: added on top, so
   * the list keeps its view and rows when the map is closed.
   */
  protected void pushFragment(Fragment page) { replaceFragment(page); }
}
