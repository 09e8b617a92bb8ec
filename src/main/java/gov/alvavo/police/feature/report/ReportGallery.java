package gov.alvavo.police.feature.report;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

import java.util.ArrayList;

public class ReportGallery extends AppPage implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener, View.OnClickListener {

    private final String[] pathProjection = new String[]{MediaStore.Images.Media.DATA};
    private final String[] imageProjection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE};

    private SparseBooleanArray selectedPositions;
    private int selectedImageCount;
    private int maxSelectionCount;
    private GridView gridView;
    private Button finishButton;
    private GalleryAdapter galleryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.report_gallery);
        // Images the caller already holds count against the limit, e.g. 1 already selected with a
        // maximum of 4 leaves room for 3 new picks.
        selectedImageCount = getIntent().getIntExtra("selected_image_count", 0);
        maxSelectionCount = getIntent().getIntExtra("max_multiple_count", 4);
        gridView = (GridView) findViewById(R.id.lv_gallery);
        finishButton = (Button) findViewById(R.id.but_finish);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sizes each column to a quarter of the screen width, e.g. 1080 pixels gives 270-pixel
        // columns.
        gridView.setColumnWidth(getResources().getDisplayMetrics().widthPixels / 4);
        gridView.setOnItemClickListener(this);
        gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        // The adapter starts without a cursor, and its constructor replaces selectedPositions with
        // an empty array, so every resume clears the current picks.
        gridView.setAdapter(galleryAdapter = new GalleryAdapter(this, null, 0));
        getLoaderManager().initLoader(0, null, this);
        getLoaderManager().restartLoader(0, null, this);
        // Stays disabled until at least one image is checked, because the selection was just
        // reset.
        finishButton.setEnabled(false);
        finishButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.report_gallery;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        return new CursorLoader(this,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imageProjection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_select);
        // Only adding is limited; unchecking is always allowed. With 1 preselected, 3 checked and
        // a maximum of 4, 3 + 1 >= 4 blocks a fifth image.
        if (!checkBox.isChecked() && selectedPositions.size() + selectedImageCount >= maxSelectionCount) {
            showMessage(R.string.report_traffic_file_exceed);
            return;
        }
        checkBox.toggle();
        if (checkBox.isChecked()) {
            selectedPositions.put(position, checkBox.isChecked());
            finishButton.setEnabled(true);
        } else {
            selectedPositions.delete(position);
            // Disables finishing once the last checked image is cleared.
            if (selectedPositions.size() == 0) {
                finishButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the cursor so the adapter stops reading it after the loader releases it.
        galleryAdapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        galleryAdapter.swapCursor(cursor);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("image_path_array", galleryAdapter.getSelectedPaths());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Binds media-store rows to grid cells, reusing inflated cells through a ViewHolder tag.
     */
    private class GalleryAdapter extends CursorAdapter {

        private LayoutInflater inflater;

        GalleryAdapter(Context context, Cursor cursor, int flags) {
            super(context, cursor, flags);
            inflater = LayoutInflater.from(context);
            selectedPositions = new SparseBooleanArray();
        }

        ArrayList<String> getSelectedPaths() {
            ArrayList<String> selectedPaths = new ArrayList<>();
            for (int i = 0; i < getCount(); i++) {
                // Checks every row position, moving the cursor only for selected ones; column 1 is
                // DATA per imageProjection.
                if (selectedPositions.get(i) && getCursor().moveToPosition(i)) {
                    selectedPaths.add("file://" + getCursor().getString(1));
                }
            }
            return selectedPaths;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.path = "file://" + cursor.getString(1);
            // Clears the recycled cell's old bitmap so it does not show while the new image loads.
            holder.thumbnail.setImageBitmap(null);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(holder.path, holder.thumbnail, new com.nostra13.universalimageloader.core.assist.ImageSize(300, 360));
            // Recycled cells keep their old check state, so it is restored from selectedPositions
            // by cursor position.
            holder.checkBox.setChecked(selectedPositions.get(cursor.getPosition()));
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View view = inflater.inflate(R.layout.report_gallery_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.iv_thumb);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_select);
            view.setTag(holder);
            return view;
        }

    }

    /**
     * Caches a cell's views and current path so bindView avoids repeated lookups.
     */
    private class ViewHolder {
        ImageView thumbnail;
        CheckBox checkBox;
        String path;
    }

}
