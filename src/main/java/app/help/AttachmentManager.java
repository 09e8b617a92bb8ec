/*
 * Keeps a list of attachment records (DataMap2 maps) in a RecyclerView adapter and sizes the
 * RecyclerView so its height equals the total height of its rows. tryAddItem adds the file_size
 * values of the items already listed to the new size and rejects the new item when the sum passes
 * the size cap. After every list change the adapter is notified and adjustHeight runs. Each row
 * shows a thumbnail, a type label, a date and an editable note whose edits are written straight
 * back into its item. Tapping the thumbnail opens a preview, and the delete button removes the row
 * after a confirmation dialog and then calls the Callback.
 */
package app.help;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.debug.DebugLog;
import app.file2.RecyclerUtils;
import app.media2.IntentFactory;
import app.preview2.PreviewIntents;
import gov.alvavo.police.component.AppPage;
import image.loader.BitmapLoader;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 管理 RecyclerView 顯示附件和照片，並依內容調整 RecyclerView 的高度。
 */

class AttachmentManager {
    /**
     * Called after a row has been removed through its delete confirmation, once the list has
     * already shrunk.
     */
    public interface Callback {
        void onChanged();
    }

    private final RecyclerView recyclerView;
    private final FileAdapter adapter;

    private final AppPage page;
    /**
     * May be null; it is checked before each call.
     */
    private Callback listener;
    /**
     * Compared with kilobyte totals in tryAddItem after multiplying by 1024, so the default of 20
     * allows 20480 KB.
     */
    private int maxSizeMb; // 附件的檔案容量上限 max size mb
    /**
     * Only isFull reads this limit; tryAddItem does not check it.
     */
    private int maxCount; // 附件的檔案數量上限

    public AttachmentManager(AppPage page, RecyclerView recyclerView, Callback listener) {
        this.page = page;
        this.listener = listener;
        this.recyclerView = recyclerView;
        adapter = new FileAdapter();
        // The RecyclerView does not resize itself when the adapter changes; adjustHeight sets its
        // height explicitly after each change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(page));
        recyclerView.setAdapter(adapter);
        // Sizes the list for its empty state before any item is added.
        adjustHeight();

        maxCount = 5;
        maxSizeMb = 20;
    }

    // 改高度
    private void adjustHeight() {
        // RecyclerUtils measures the height needed for every row; using it as the layout height
        // lets the list grow with its content.
        int h = RecyclerUtils.measureTotalHeight(recyclerView);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Leaves the params alone when the height already matches, which avoids a needless layout
        // request.
        if (params.height == h)
            return;
        params.height = h;
        recyclerView.setLayoutParams(params);
    }

    /**
     * Performs no size check; tryAddItem calls it only after its check has passed.
     */
    private void addItem(DataMap2 data) {
        adapter.items.add(data);
        adapter.notifyDataSetChanged();
        adjustHeight();
    }

    /**
     * 嘗試添加新檔案，若超過容量上限則錯誤
     *
     * @return 是否成功添加
     */
    public boolean tryAddItem(DataMap2 data, int sizeKb) {
        // 計算全部檔案容量
        int kb = 0;
        // Adds up the file_size of each listed item, in the same kilobyte unit as sizeKb. For
        // example, items of 3000 KB and 5000 KB plus a new 4000 KB give 12000 KB, which is under
        // the 20480 KB cap.
        for (DataMap2 map : adapter.items) {
            kb += map.getInt("file_size");
            String fname = map.getStringOrNull("file_url");
        }

        // The new file's own size counts toward the total before the comparison.
        kb += sizeKb;

        DebugLog.logTraceTagged("FileManager", "檔案容量:" + sizeKb + "KB/" + kb + "KB  上限" + "(" + maxSizeMb + "MB)");

        // 檔案超過上限則錯誤
        if (kb > maxSizeMb * 1024) {
            // On rejection the list is left unchanged. A total exactly equal to the cap is still
            // accepted, because the test uses a strict greater-than.
            return false;
        }

        addItem(data);
        return true;
    }

    /**
     * Empties the list and shrinks the view, but does not call the Callback.
     */
    public void clear() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        adjustHeight();
    }

    /**
     * 取得已新增的檔案列表。
     */
    public List<DataMap2> getItems() {
        // Returns the adapter's own list rather than a copy. Changes made through it reach the
        // screen only after refreshAdapter.
        return adapter.items;
    }

    DataMap2[] getItemArray() {
        List<DataMap2> ls = adapter.items;
        // Returns a snapshot array, so later changes to the list do not affect it.
        return ls.toArray(new DataMap2[ls.size()]);
    }

    boolean isFull() {
        // With the default limit this becomes true once five items are listed.
        return adapter.items.size() >= maxCount;
    }

    /**
     * Redraws the rows but does not recompute the height, so it suits edits that change content
     * and not the item count.
     */
    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the views of one row and the item currently bound to it. The watcher is kept so it can
     * be detached when the holder is reused for another item.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {
        DataMap2 item;
        final ImageView thumbnail;
        final View deleteButton;
        final TextView dateLabel;
        final TextView typeLabel;
        final EditText editText;
        TextWatcher textWatcher;

        FileViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.but_add);
            typeLabel = (TextView) itemView.findViewById(R.id.tv_title);
            dateLabel = (TextView) itemView.findViewById(R.id.tv_date);
            deleteButton = itemView.findViewById(R.id.but_delete);
            editText = (EditText) itemView.findViewById(R.id.edit_text);
        }
    }

    // 檔案列表的 Adapter
    class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {
        final List<DataMap2> items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // The default view type is 0, and onCreateViewHolder ignores viewType anyway, so every
            // row inflates the same layout.
            return position == 0 ? 0 : super.getItemViewType(position);
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to its parent itself.
            return new FileViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.help_network_row, parent, false));
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            holder.item = items.get(position);
            // Holders are reused, so the visibility is reset on every bind instead of being
            // trusted from an earlier row.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.thumbnail.setVisibility(View.VISIBLE);

            {
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Clears the previous row's image first, so a reused holder shows nothing while
                // the uri branch is still loading.
                holder.thumbnail.setImageResource(0);
                // Thumbnail sources in order of priority: an in-memory bitmap under file_bitmap,
                // then a local path under file_url, then a uri under file_uri.
                if (holder.item.getBitmap("file_bitmap") != null) {
                    holder.thumbnail.setImageBitmap(holder.item.getBitmap("file_bitmap"));
                } else if ((holder.item.getStringOrNull("file_url") != null)) {
                    File file = new File(holder.item.getStringOrNull("file_url"));
                    // Decodes on the calling thread at 472x340. If decoding returns null, the
                    // fallback treats the file as a video and crops a frame thumbnail to 260x240.
                    Bitmap bitmap = BitmapLoader.getInstance().decodeBitmap(file, null, 472, 340, true);
                    if (bitmap == null)
                        bitmap = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND), 260, 240);
                    holder.thumbnail.setImageBitmap(bitmap);
                } else if ((holder.item.getStringOrNull("file_uri") != null)) {
                    // Universal Image Loader fetches and sets the image asynchronously, at a
                    // target size of 472x340.
                    ImageLoader.getInstance().displayImage(holder.item.getStringOrNull("file_uri"), holder.thumbnail, new ImageSize(472, 340));
                }
            }

            String date = holder.item.getStringOrDefault("file_time");

            // The parity of file_type picks the label: even numbers show the picture label and odd
            // numbers the video label, so 2 shows picture and 1 or 3 show video.
            holder.typeLabel.setText(holder.item.getInt("file_type") % 2 == 0 ? "圖片" : "影片");
            holder.dateLabel.setText(date.length() > 0 ? date : "");
            // Detaches the watcher from the previous binding. Otherwise watchers would pile up on
            // the reused EditText, and setText would fire them.
            if (holder.textWatcher != null)
                holder.editText.removeTextChangedListener(holder.textWatcher);
            holder.editText.setText(holder.item.getStringOrDefault("text"));
            // The new watcher is attached only after setText, so filling in the saved note does
            // not trigger a write.
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit goes straight into the bound item, so getItems already holds the
                    // typed note without a separate save step.
                    holder.item.put("text", s.toString());
                }
            };
            holder.editText.addTextChangedListener(holder.textWatcher);

            // The listener keeps the holder itself, so the row's position is read when the click
            // is confirmed, not when the row is bound.
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, holder));

            holder.thumbnail.setOnClickListener(new AppPage.ClickHandler() {
                @Override
                public void onViewClick(View view) {
                    // This action intent is only used by the last branch, where it is limited to
                    // this app's package.
                    Intent intent = new Intent("gov.alvavo.police.preview");
                    intent.setPackage(page.getPackageName());
                    int type = holder.item.getInt("file_type");
                    // file_type 2 previews by uri, other odd types preview with both the uri and
                    // the path, and the remaining even types open the action intent with the path.
                    // Because 2 is even, it has to be tested before the parity check.
                    if (type == 2) {
                        Intent data = PreviewIntents.createUriPreviewIntent(page, holder.item.getStringOrNull("file_uri"));
                        page.startActivity(data);
                    } else if (type % 2 == 1) {
                        Intent data = PreviewIntents.createUrlPreviewIntent(page, holder.item.getStringOrNull("file_uri"), holder.item.getStringOrNull("file_url"));
                        page.startActivity(data);
                    } else {
                        page.startActivity(intent.putExtra("URL", holder.item.getStringOrNull("file_url")));
                    }
                }
            });
        }

        private class DeleteClickListener extends AppPage.ClickHandler {
            final FileViewHolder holder;
            final FileAdapter adapter;

            DeleteClickListener(FileAdapter adapter, FileViewHolder holder) {
                this.adapter = adapter;
                this.holder = holder;
            }

            @Override
            public void onViewClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(page);
                dialog.setTitle("");
                dialog.setMessage("取消上傳此檔案");
                // The dialog is not cancelable, so only its two buttons can close it.
                dialog.setCancelable(false);
                dialog.setPositiveButton(R.string.done,
                        new ConfirmDeleteListener(this));
                // A null listener means Cancel only closes the dialog.
                dialog.setNegativeButton(R.string.cancel, null);
                dialog.show();

            }

            private class ConfirmDeleteListener implements DialogInterface.OnClickListener {
                final DeleteClickListener owner;

                ConfirmDeleteListener(DeleteClickListener owner) {
                    this.owner = owner;
                }


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Removes the item at the holder's current position. The Callback then runs
                    // before notifyDataSetChanged, so it sees the shorter list while the screen
                    // still shows the old rows.
                    owner.adapter.items.remove(owner.holder.getAdapterPosition());
                    owner.holder.getAdapterPosition();
                    owner.adapter.items.size();
                    if (listener != null)
                        listener.onChanged();
                    owner.adapter.notifyDataSetChanged();
                    // Calls the enclosing AttachmentManager's adjustHeight so the view shrinks by
                    // the removed row.
                    adjustHeight();
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The target file of the last photo capture started by pickFile.
     */
    private File pendingFile;

    public File pickFile(Activity activity, String fileName) {
        // Returns the same file that it keeps in pendingFile.
        pendingFile = IntentFactory.getInstance().takePhoto(activity, fileName, 2);
        return pendingFile;
    }

}
