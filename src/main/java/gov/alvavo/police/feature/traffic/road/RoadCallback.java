/*
 * Callbacks the road fragments call on their host activity; RoadPage implements them.
 */
package gov.alvavo.police.feature.traffic.road;

import app.api.model.DataMap2;

interface RoadCallback {

    void openRemind();

    void openOption(int position, String title);

    void openStateDetail(DataMap2 item);

    void refreshState(boolean change);

    void openRepairDetail(DataMap2 item);

}
