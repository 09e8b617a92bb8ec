/*
 * Keeps the list of photo and video attachments for a report and shows them as rows in a
 * RecyclerView whose height is set to fit its content. It enforces a total-size limit and reports
 * a count limit, both read from AppSettings. Callers add items through tryAddItem, which checks
 * the size limit first. Deleting a row asks for confirmation, then removes the item, remeasures
 * the view and notifies the Listener. Camera capture creates a JPEG file under DCIM, launches the
 * camera with a FileProvider URI for it and keeps it as currentPhoto, which is returned for use
 * once the capture result arrives.
 */
package gov.alvavo.police.feature.report;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.debug.DebugLog;
import image.loader.BitmapLoader;
import app.media2.IntentFactory;
import app.api.model.DataMap2;
import app.file2.RecyclerUtils;
import androidx.exifinterface.media.ExifInterface;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.AppSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 管理多媒體檔案
 */
public class FileManager
{
	/**
	 * The hosting page, used as the Context for the layout manager and as the owner of the delete
	 * dialog.
	 */
	private final AppPage page;
	private final RecyclerView recyclerView;
	
	private FileAdapter adapter;
	/**
	 * File of the latest capture or pick. It is set by takePhoto, takePhotoWithRequest2 and
	 * pickPhoto, and cleared by resetPhoto.
	 */
	private File currentPhoto;
	private int maxCount;
	/**
	 * Limit in megabytes, while item file_size values are in KB, so a value of 5 allows a total of
	 * 5120 KB.
	 */
	private int maxSizeMb;
	/**
	 * Called after a row is deleted, either through the dialog or through removeAt. It is not
	 * called on add or clear.
	 */
	private final Listener changeListener;
	
	public interface Listener
	{
		void onChanged();
	}
	
	/**
	 * Binds each DataMap2 to a row. Its items list is shared with FileManager, which changes the
	 * list directly and then notifies the adapter.
	 */
	class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder>
	{
		List<DataMap2> items = new ArrayList<>();
		
		@Override
		public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.report_traffic_row, parent, false));
		}
		
		@Override
		public void onBindViewHolder(FileViewHolder holder, int position)
		{
			final FileViewHolder holder1 = holder;
			holder.item = items.get(position);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.thumb.setVisibility(View.VISIBLE);
			holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Clears the image of a recycled row, so a row with no source doesn't keep showing the
			// previous item's picture.
			holder.thumb.setImageResource(0);
			
			// Sources are tried in order: an in-memory bitmap under file_bitmap, then a local path
			// under file_url, then a URI string under file_uri loaded at 472×340. If none is
			// present, the thumbnail stays empty.
			if (holder.item.getBitmap("file_bitmap") != null)
			{
				holder.thumb.setImageBitmap(holder.item.getBitmap("file_bitmap"));
			}
			else if (holder.item.getStringOrNull("file_url") != null)
			{
				File file = new File(holder.item.getStringOrNull("file_url"));
				int degree = holder.item.getInt("file_degree");
				
				DebugLog.logDirectory("Test01", file);
				
				try
				{
					// 取得圖片訊息
					ExifInterface attr = new ExifInterface(file.getAbsolutePath());

					// 取得圖片旋轉訊息
					int orientation = attr.getAttributeInt("Orientation", 0);
				}
				catch (Exception e)
				{
				}
				
				// A nonzero file_degree takes the rotating path; zero draws the decoded image as
				// it is.
				if (degree != 0)
				{
					loadRotatedThumbnail(file, holder.thumb, degree);
				}
				else
				{
					loadThumbnail(file, holder.thumb);
				}
			}
			else if (holder.item.getStringOrNull("file_uri") != null)
			{
				ImageLoader.getInstance().displayImage(holder.item.getStringOrNull("file_uri"), holder.thumb, new ImageSize(472, 340));
			}
			
			String time = holder.item.getStringOrDefault("file_time");
			// An even file_type labels the row as a picture and an odd one as a video, so 0 gives
			// 圖片 and 1 gives 影片.
			holder.typeText.setText(holder.item.getInt("file_type") % 2 == 0 ? "圖片" : "影片");
			holder.dateText.setText(time.length() <= 0 ? "" : time);
			holder.deleteButton.setOnClickListener(new AppPage.ClickHandler()
			{
				@Override
				public void onViewClick(View v)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(page);
					builder.setTitle("");
					builder.setMessage("取消上傳此檔案");
					builder.setCancelable(false);
					builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							try
							{
								// The position is read when the click happens, so the right item
								// is removed even after earlier rows have been deleted.
								items.remove(holder1.getAdapterPosition());
							}
							catch (ArrayIndexOutOfBoundsException aoobe)
							{
							}
							// The whole list redraws, the height is remeasured so the view
							// shrinks, and then the listener hears of the change.
							notifyDataSetChanged();
							updateHeight();
							changeListener.onChanged();
						}
					});
					builder.setNegativeButton(R.string.cancel, null);
					builder.show();
				}
			});
		}
		
		@Override
		public int getItemCount()
		{
			return items.size();
		}
		
		/**
		 * The default view type is also 0, so every row shares one type, and onCreateViewHolder
		 * ignores the type anyway.
		 */
		@Override
		public int getItemViewType(int position)
		{
			return (position == 0) ? 0 : super.getItemViewType(position);
		}
		
		class FileViewHolder extends RecyclerView.ViewHolder
		{
			final ImageView thumb;
			final TextView typeText;
			final TextView dateText;
			final View deleteButton;
			DataMap2 item;
			
			FileViewHolder(View view)
			{
				super(view);
				thumb = (ImageView)view.findViewById(R.id.but_add);
				typeText = (TextView)view.findViewById(R.id.tv_title);
				dateText = (TextView)view.findViewById(R.id.tv_date);
				deleteButton = view.findViewById(R.id.but_delete);
			}
		}
		
		/**
		 * A null result from decoding the file as an image is taken to mean a video. Its frame
		 * thumbnail is cropped to 260×240 and shown without rotation. An image is redrawn through
		 * a rotation Matrix; for example, a degree of 90 swaps the bitmap's width and height.
		 */
		private void loadRotatedThumbnail(File file, ImageView image, int degree)
		{
			boolean isVideo = false;
			Bitmap bitmap = BitmapLoader.getInstance().decodeBitmap(file, null, 472, 340, true);
			
			if (bitmap == null)
			{
				isVideo = true;
				bitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, 260, 240);
			}
			
			DebugLog.logWarningTagged("Test01", bitmap == null ? "bitmap = null " : bitmap.getByteCount() + "byte");
			
			if (isVideo)
			{
				image.setImageBitmap(bitmap);
			}
			else
			{
				Matrix matrix = new Matrix();
				matrix.setRotate(degree);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				image.setImageBitmap(bitmap);
			}
		}
		
		/**
		 * Uses the same image-then-video fallback as loadRotatedThumbnail, without any rotation.
		 */
		private void loadThumbnail(File file, ImageView image)
		{
			DebugLog.logDirectory("Test01", file);
			Bitmap bitmap = BitmapLoader.getInstance().decodeBitmap(file, null, 472, 340, true);
			
			if (bitmap == null)
			{
				bitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, 260, 240);
			}
			
			DebugLog.logWarningTagged("Test01", bitmap == null ? "bitmap = null " : bitmap.getByteCount() + "byte");
			image.setImageBitmap(bitmap);
		}
		
	}
	
	/**
	 * Both AppSettings values must be integer strings, or Integer.parseInt throws
	 * NumberFormatException and construction fails.
	 */
	public FileManager(AppPage page, RecyclerView recyclerView, Listener listener)
	{
		this.page = page;
		this.recyclerView = recyclerView;
		this.changeListener = listener;
		
		adapter = new FileAdapter();
		// A fixed-size RecyclerView doesn't resize itself when the adapter changes, so
		// updateHeight sets its height explicitly.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(page));
		recyclerView.setAdapter(adapter);
		
		updateHeight();
		
		String num = AppSettings.getUploadNum();
		String size = AppSettings.getUploadSize();
		new StringBuilder().append("FileManager: ").append(num).append(" - size").append(size);
		maxCount = Integer.parseInt(num);
		maxSizeMb = Integer.parseInt(size);
	}
	
	/**
	 * The height update is posted so that it runs later on the UI thread, after the queued adapter
	 * change.
	 */
	private void addItem(DataMap2 item)
	{
		adapter.items.add(item);
		
		adapter.notifyDataSetChanged();
		
		recyclerView.post(new Runnable()
		{
			@Override
			public void run()
			{
				updateHeight();
			}
		});
	}
	
	/**
	 * Writes the layout params only when the measured height differs, which avoids a needless
	 * layout request.
	 */
	private void updateHeight()
	{
		int height = RecyclerUtils.measureTotalHeight(recyclerView);
		ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
		
		if (lp.height != height)
		{
			lp.height = height;
			recyclerView.setLayoutParams(lp);
		}
	}
	
	/**
	 * 通知媒體掃描器將檔案加入相簿
	 *
	 * @param activity
	 * @param mCurrentPhotoPath
	 */
	private void scanMedia(Activity activity, File mCurrentPhotoPath)
	{
		app.log2.DebugLog.logLine("FileManager", "galleryAddPic():File = " + (mCurrentPhotoPath == null ? "null" : mCurrentPhotoPath.getAbsolutePath()));
		
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(mCurrentPhotoPath);
		mediaScanIntent.setData(contentUri);
		activity.sendBroadcast(mediaScanIntent);
	}
	
	/**
	 * Adds the file_size of the current items in KB to addSize and refuses if the total exceeds
	 * maxSizeMb×1024. A total exactly equal to the limit is accepted. For example, with a 10 MB
	 * limit, 9000 KB plus 1500 KB gives 10500, which is over 10240, so the method returns false
	 * and adds nothing. The count limit is not checked here; isFull reports it.
	 */
	public boolean tryAddItem(DataMap2 item, int addSize)
	{
		int orig = 0;
		
		for (DataMap2 x : adapter.items)
		{
			orig += x.getInt("file_size");
			
			String url = x.getStringOrNull("file_url");
		}
		
		int total = orig + addSize;
		String msg = "檔案容量:" + addSize + "KB/" + total + "KB" + "  上限(" + maxSizeMb + "MB)";
		
		DebugLog.logWarningTagged("FileManager", msg);
		
		if (total > maxSizeMb * 1024)
			return false;
		
		addItem(item);
		return true;
	}
	
	/**
	 * Empties the list without calling the Listener; the height update is posted as in addItem.
	 */
	public void clearItems()
	{
		adapter.items.clear();
		adapter.notifyDataSetChanged();
		
		recyclerView.post(new Runnable()
		{
			@Override
			public void run()
			{
				updateHeight();
			}
		});
	}
	
	/**
	 * Forgets the last capture; the file itself stays on disk.
	 */
	public void resetPhoto()
	{
		currentPhoto = null;
	}
	
	public int getMaxSize()
	{
		return maxSizeMb;
	}
	
	public String getMaxSizeText()
	{
		return String.valueOf(maxSizeMb);
	}
	
	/**
	 * Returns the live adapter list, so changes made through it skip the notify, height and
	 * listener steps.
	 */
	public List<DataMap2> getItems()
	{
		return adapter.items;
	}
	
	/**
	 * Returns the total in KB, the same sum that tryAddItem checks.
	 */
	public int getTotalSize()
	{
		int size = 0;
		for (DataMap2 x : adapter.items)
			size += x.getInt("file_size");
		
		return size;
	}
	
	/**
	 * With a maxCount of 3, this becomes true at the third item.
	 */
	public boolean isFull()
	{
		return adapter.items.size() >= maxCount;
	}
	
	boolean isSingle()
	{
		return adapter.items.size() == 1;
	}
	
	void refresh()
	{
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * An out-of-range position is ignored. Otherwise it does the same as a confirmed row delete,
	 * listener call included, but remeasures the height at once instead of posting it.
	 */
	public void removeAt(int position)
	{
		if (position < 0 || position >= adapter.items.size())
			return;
		
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
		
		updateHeight();
		changeListener.onChanged();
	}
	
	/**
	 * createTempFile adds a unique part to the JPEG_yyyyMMdd_HHmmss_ prefix. The camera receives a
	 * content URI with read and write grants and starts under request code 4. On any exception the
	 * error is logged and currentPhoto is still returned. That is the new file if the failure came
	 * after it was created, and otherwise the previous value.
	 */
	public File takePhoto(Activity activity, String title)
	{
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		Intent takePictureIntent = null;
		
		try
		{
			File storageDir;
			if (Environment.isExternalStorageEmulated())
				storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/北市警政");
			else
				storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/北市警政");
			
			if (!storageDir.exists())
				storageDir.mkdir();
			
			takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			
			currentPhoto = File.createTempFile(imageFileName, ".jpg", storageDir);
			// The authority is the package name plus ".fileprovider". It must match a FileProvider
			// declared for the app, or getUriForFile throws.
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", currentPhoto));
			takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			
			activity.startActivityForResult(takePictureIntent, 4);
			
			scanMedia(activity, currentPhoto);
		}
		catch (Exception e)
		{
			app.log2.DebugLog.logError("FileManager", "ReCamera():File = " + (currentPhoto == null ? "null" : currentPhoto.getAbsolutePath()), e);
			
		}
		
		return currentPhoto;
	}
	
	/**
	 * Replaces the limits read from AppSettings; maxSize is in megabytes.
	 */
	public void setLimits(int maxCount, int maxSize)
	{
		this.maxCount = maxCount;
		this.maxSizeMb = maxSize;
	}
	
	/**
	 * Works the same way as takePhoto but with request code 2, the code pickPhoto also uses.
	 */
	public File takePhotoWithRequest2(Activity activity, String title)
	{
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		Intent takePictureIntent = null;
		
		try
		{
			File storageDir;
			
			if (Environment.isExternalStorageEmulated())
				storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/北市警政");
			else
				storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/北市警政");
			
			if (!storageDir.exists())
				storageDir.mkdir();
			
			takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			
			currentPhoto = File.createTempFile(imageFileName, ".jpg", storageDir);
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", currentPhoto));
			takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			
			activity.startActivityForResult(takePictureIntent, 2);
			
			scanMedia(activity, currentPhoto);
		}
		catch (Exception e)
		{
			app.log2.DebugLog.logError("FileManager", "ReCamera():File = " + (currentPhoto == null ? "null" : currentPhoto.getAbsolutePath()), e);
			
		}
		
		return currentPhoto;
	}
	
	/**
	 * 指定編號 = 2
	 *
	 * @param fragment
	 * @param title
	 */
	public File pickPhoto(final Fragment fragment, final String title)
	{
		// The picked file is also kept as currentPhoto.
		return (currentPhoto = IntentFactory.getInstance().takePhotoFromFragment(fragment, title, 2));
	}

}
