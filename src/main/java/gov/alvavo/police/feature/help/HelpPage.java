/*
 * Runs the help section. It starts from HelpHomeFragment and maps each chosen row to a call
 * dialog, a tips page, an external app or link, or a sub-fragment. Most choices also send a
 * tracking code. Rows with a "tel" key are routed by that number, and all other rows by their
 * "position". KeyboardVisibilityHelper, created in onCreate and stopped in onDestroy, lets the
 * back button hide the keyboard before it pops fragments. Activity results are passed on to every
 * attached fragment.
 */
package gov.alvavo.police.feature.help;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.feature.shared.SharedPage;

import app.help.HelpHomeFragment;
import app.help.LocateFragment;
import app.help.NetworkHelpFragment;
import app.help.SmsReportPage;

import app.help2.HelpFragment;

import java.util.List;

import app.log.LoggerFactory;

import app.api.model.DataMap2;

import app.picker.StringPicker;

import app.api.util.ErrorLogger;
import app.api.util.Prefs;

public class HelpPage extends SharedPage {
  private KeyboardVisibilityHelper keyboardHelper;
  
  @Override public Fragment createFragment () {
    return new HelpHomeFragment ();
  }
  
  /**
   * Unlike showFragment, this replaces the whole android.R.id.content area, which the picker needs
   * to cover the page. commitAllowingStateLoss lets it run even after state has been saved.
   */
  private void showFragment2 (Fragment fragment) {
    FragmentManager fm = getSupportFragmentManager ();

    fm.beginTransaction ()
      .replace (android.R.id.content, fragment, fragment.getTag ())
      .addToBackStack (fragment.getTag ())
      .commitAllowingStateLoss ();
  }

  /**
   * The picker's labels double as the keys compared in the listener. A label edited in the array
   * must be edited in the matching equals check too, or that choice silently does nothing.
   */
  private void showProtectionPicker () {
    String[] actions = { "校園霸凌", "iWIN 申訴", "113 專線" };
    StringPicker picker = StringPicker.newInstance (getString (R.string.protect_picker), actions);

    picker.useProtectMode (new StringPicker.SelectionListener () {
      @Override public void onSelected (DataMap2 data) {
        String action = data.getStringOrNull ("protect");

        data.getInt ("index");

        // This branch builds the same network-tips page as row position 3 and ends at the same
        // LocateFragment(1). The difference is that it tracks J07 on selection, where row 3 tracks
        // J05 on confirmation.
        if (action.equals ("校園霸凌")) {
          getApp ().track ("J07");
          DataMap2 tips = new DataMap2 ();
          tips.put ("title", getString (R.string.help_network_tip));
          tips.put ("type", 16);
          tips.put ("html", Prefs.get ("help_network_description"));
          showFragment (HelpFragment.newInstance
            (HelpFragment.buildTips (HelpPage.this, tips),
            new HelpFragment.PhoneConfirmListener () {
              @Override public void onPhoneConfirmed (String phone) {
                showFragment (LocateFragment.newInstance (1));
              }
            })
          );
        }
        else if (action.equals ("iWIN 申訴")) {
          getApp ().track ("J08");
          try {
            Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse (getString (R.string.iwin_url)));
            startActivity (intent);
          }
          catch (Exception ex) {
            ErrorLogger.log (ex);
          }
        }
        else if (action.equals ("113 專線")) {
          showCallDialog ("113", getString (R.string.confirm_113), "113");
        }
      }
    });
    
    showFragment2 (picker);  
  }
  
  /**
   * Each non-null attached fragment gets the result, visible or not. The debug lines record which
   * fragments were present and whether each was visible.
   */
  @Override protected void onActivityResult (int requestCode, int resultCode, Intent intent) {
    super.onActivityResult (requestCode, resultCode, intent);
    
    LoggerFactory.getLogger (logTag).debug ("onActivityResult");
    List<Fragment> fragments = getSupportFragmentManager ().getFragments ();
    if (fragments != null) {
      for (Fragment fragment : fragments) {
        if (fragment != null) {
          LoggerFactory.getLogger (logTag).debug ("Fragment: %s, visible: %b", fragment.getTag (), fragment.isVisible ());
          fragment.onActivityResult (requestCode, resultCode, intent);
        }
      }
    }
    else {
      LoggerFactory.getLogger (logTag).debug ("List<Fragment> IS NULL");
    }
  }

  /**
   * While the keyboard is open, a back press only hides it and returns, so the fragment stack is
   * left untouched.
   */
  @Override public void onBackPressed () {
    int count = getSupportFragmentManager ().getBackStackEntryCount ();
    LoggerFactory.getLogger (logTag).debug ("onBackPressed count = " + count);

    if (keyboardHelper.isKeyboardVisible ()) {
      LoggerFactory.getLogger (logTag).debug ("onKeyboardHidden");
      AppPage.closeEdit (getCurrentFocus ());
      return;
    }
    
    // With one entry left, the pop below returns to the home fragment, so the section title is
    // restored first.
    if (count == 1) {
      setTitle (getString (R.string.help));
    }
    
    super.onBackPressed ();
  }
  
  @Override protected void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    
    // Portrait is forced here. The keyboard check compares the container height against the
    // screen's content height taken once when the helper is built.
    setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    findViewById (R.id.image_bg).setBackgroundResource (R.drawable.img100001);
    // Created after super.onCreate so that the shared container view exists. onBackPressed relies
    // on this field being set.
    keyboardHelper = new KeyboardVisibilityHelper (this, findViewById (R.id.shared_container));
  }
  
  @Override protected void onDestroy () {
    super.onDestroy ();
    
    if (keyboardHelper != null) {
      keyboardHelper.stopListening ();
    }
  }
  
  @Override public void onRowSelected (DataMap2 item) {
    // A "tel" row ends here without setting a page title. Only "113" has an action, and any other
    // number is ignored.
    if (item.containsKey ("tel")) {
      String tel = item.getStringOrNull ("tel");

      switch (tel) {
        case "113":
          showProtectionPicker ();
          getApp ().track ("J03");
          break;
      }

      return;
    }

    // Positions 0 and 4 return early because they only open dialogs. Positions 2, 3, 5 and 6 fall
    // through to set the title. Any other position, including 1, changes only the title.
    int position = item.getInt ("position");
    
    switch (position) {
      case 0:
        getApp ().track ("J02");
        showCallDialog ("110", getString (R.string.confirm_110), "110");
        return;
  
      // The SMS report page opens only after the tips page confirms a phone number, and J04 is
      // tracked at that point.
      case 2:
        showFragment (HelpFragment.newInstance
          (HelpFragment.buildDefaultTips (this),
          new HelpFragment.PhoneConfirmListener () {
            @Override public void onPhoneConfirmed (String phone) {
              showFragment (new SmsReportPage ());
              getApp ().track ("J04");
            }
          })
        );
        break;
        
      case 3:
        DataMap2 tips = new DataMap2 ();
        tips.put ("title", getString (R.string.help_network_tip));
        tips.put ("type", 16);
        tips.put ("html", Prefs.get ("help_network_description"));
        showFragment (HelpFragment.newInstance
          (HelpFragment.buildTips (this, tips),
          new HelpFragment.PhoneConfirmListener () {
            @Override public void onPhoneConfirmed (String phone) {
              showFragment (LocateFragment.newInstance (1));
              getApp ().track ("J05");
            }
          })
        );
        break;
        
      case 4:
        // A dialog is not built for an activity that is already finishing.
        if (this.isFinishing ())
          return;

        AlertDialog.Builder builder = new AlertDialog.Builder (this);
        builder.setTitle ("");
        builder.setMessage (getString (R.string.help_165_select));
        // The dialog cannot be dismissed by tapping outside it or by pressing back. The user must
        // pick one of the three buttons.
        builder.setCancelable (false);

        builder.setPositiveButton (getString (R.string.help_165_tel), new DialogInterface.OnClickListener () {
          @Override public void onClick (DialogInterface arg0, int arg1) {
            getApp ().track ("J01");
            showCallDialog ("165", getString (R.string.confirm_165), "165");
          }
        });

        builder.setNegativeButton (getString (R.string.help_165_online), new DialogInterface.OnClickListener () {
          @Override public void onClick (DialogInterface arg0, int arg1) {
            getApp ().track ("J09");
            Uri uri = Uri.parse ("https://165.npa.gov.tw/#/report/statement");
            Intent callIntent = new Intent (Intent.ACTION_VIEW, uri);
            startActivity (callIntent);
          }
        });

        builder.setNeutralButton ("取消", new DialogInterface.OnClickListener () {
          @Override public void onClick (DialogInterface arg0, int arg1) {
            arg0.cancel ();
          }
        });

        builder.show ();
        return;
          
      case 5:
        try {
          // Starts the named package if it is installed, and otherwise opens its store page. J06
          // is tracked only when neither start throws. The catch retries with a web store address,
          // for devices that cannot handle the market scheme.
          Intent intent = getPackageManager ().getLaunchIntentForPackage ("tw.gov.npa.videocall");
          if (intent != null) {
            intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity (intent);
          }
          else {
            Uri uri = Uri.parse ("market://details?id=tw.gov.npa.videocall");
            startActivity (new Intent (Intent.ACTION_VIEW, uri));
          }
          getApp ().track ("J06");
        }
        catch (Exception ex) {
          Uri uri = Uri.parse ("http://play.google.com/store/apps/details?id=tw.gov.npa.videocall");
          startActivity (new Intent (Intent.ACTION_VIEW, uri));
        }
        break;
          
      case 6:
        String address = item.getStringOrNull ("address");
        showFragment (NetworkHelpFragment.newInstance (address));
        break;
    }
    
    setTitle (item.getStringOrNull ("page_title"));
  }
}
