package app.picker2;

import android.widget.AdapterView;

/**
 * The name HotspotPage uses for the plain option list: the same screen as ListPicker, shown
 * without a title. A tapped row goes to the caller's listener, which closes the picker itself.
 */
public class OptionPickerFragment {

    public static ListPicker editMobile(String[] options, AdapterView.OnItemClickListener listener) {
        return ListPicker.editPhone(null, options, listener);
    }
}
