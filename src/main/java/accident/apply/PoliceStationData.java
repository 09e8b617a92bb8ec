/*
 * Loads police branches from the stored accident_police_station preference, each entry holding a
 * branch name and a list of station names, and tracks one chosen branch by index. getBranchNames
 * supplies the choices, setSelectedIndex records one, and getSelectedStations returns that
 * branch's stations.
 */
package accident.apply;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.util.Prefs;

class PoliceStationData {

  private JSONArray stations = new JSONArray();
  /**
   * -1 means no branch has been chosen.
   */
  private int selectedIndex = -1;

  PoliceStationData(Context context) {

    try {

      // If the stored JSON is missing or malformed, stations stays empty.
      stations = new JSONObject(Prefs.read("accident_police_station")).getJSONArray("data");
    } catch (JSONException | NullPointerException e) {
    }
  }

  String[] getSelectedStations() {

    if (selectedIndex == -1) return new String[0];

    try {

      // An index past the end throws JSONException here, so the method falls through to the empty
      // array.
      JSONArray array = stations.getJSONObject(selectedIndex).getJSONArray("list");
      String[] result = new String[array.length()];
      for (int index = 0; index < result.length; index++) result[index] = array.getString(index);
      return result;
    } catch (JSONException e) {
    }

    return new String[0];
  }

  String[] getBranchNames() {

    String[] result = new String[stations.length()];

    for (int index = 0; index < stations.length(); index++) {

      try {

        // An entry without a branch string leaves a null at its position.
        result[index] = stations.getJSONObject(index).getString("branch");
      } catch (JSONException e) {
      }
    }

    return result;
  }

  void setSelectedIndex(int selectedIndex) {

    this.selectedIndex = selectedIndex;
  }

  boolean isSelectionInvalid() {

    return selectedIndex == -1 || selectedIndex >= stations.length();
  }
}
