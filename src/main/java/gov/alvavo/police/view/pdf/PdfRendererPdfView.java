/*
 * Shows a PDF file as a vertical, page-snapping list with one bitmap row per page, drawn by the
 * platform PdfRenderer. A RendererLoader closes any open document, opens the file and installs a
 * PdfPageAdapter that owns the renderer and descriptor. Each bound row renders its page at the
 * row's width on the UI thread's queue. Night mode and spacing live in the outer view and are read
 * at bind or layout time. Page changes are reported both when scrolling settles on a page and
 * whenever a page row is bound.
 */
package gov.alvavo.police.view.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PdfRendererPdfView extends FrameLayout {

  private final RecyclerView recyclerView;
  private final LinearLayoutManager layoutManager;
  /**
   * Snaps scrolling so that one page settles in view, and is also used to find which page that is.
   */
  private final PagerSnapHelper snapHelper = new PagerSnapHelper();
  private PdfPageAdapter adapter;
  private ParcelFileDescriptor fileDescriptor;
  private boolean nightMode = false;
  private int pageSpacing = 0;
  private RendererErrorListener errorListener;
  private RendererPageChangeListener pageChangeListener;
  private RendererLoadCompleteListener loadCompleteListener;

  public PdfRendererPdfView(Context context) {
    this(context, null);
  }

  public PdfRendererPdfView(Context context, AttributeSet attrs) {
    super(context, attrs);
    recyclerView = new RecyclerView(context);
    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // No item animator, so rows are not animated when setNightMode rebinds them.
    recyclerView.setItemAnimator(null);
    addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    snapHelper.attachToRecyclerView(recyclerView);

    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half the spacing on top and half on the bottom gives a full gap between pages; integer
        // division drops an odd pixel, so 21 px becomes 10 + 10.
        outRect.set(0, pageSpacing / 2, 0, pageSpacing / 2);
      }
    });

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Fires on every scroll state change, including the idle state after a snap, so the
        // listener can hear about the same page more than once.
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
          return;
        }
        int position = layoutManager.getPosition(snapView);
        if (adapter == null || position < 0 || position >= adapter.getItemCount() || pageChangeListener == null) {
          return;
        }
        pageChangeListener.onPageChanged(position, adapter.getItemCount());
      }
    });
  }

  private static ParcelFileDescriptor openFileDescriptor(File file) throws FileNotFoundException {
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  public RendererLoader newLoader(final File file) {
    return new RendererLoader(new RendererLoader.PdfSource() {
      @Override
      public ParcelFileDescriptor get() throws FileNotFoundException {
        return openFileDescriptor(file);
      }
    });
  }

  /**
   * Detaches the adapter first so that no row is bound against a renderer about to close. The
   * adapter then closes its renderer and descriptor, and this view closes the descriptor it holds,
   * ignoring errors. Both fields end as null, so a second call does nothing more.
   */
  public void close() {
    recyclerView.setAdapter(null);
    if (adapter != null) {
      adapter.close();
    }
    adapter = null;
    try {
      if (fileDescriptor != null) {
        fileDescriptor.close();
      }
    } catch (Throwable ignored) {

    }
    fileDescriptor = null;
  }

  public void setNightMode(boolean enabled) {
    nightMode = enabled;
    // The night mode supplier reads the field at bind time, so a full rebind redraws each page
    // with the new value.
    if (recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  public void setOnErrorListener(RendererErrorListener listener) {
    this.errorListener = listener;
  }

  public void setOnPageChangeListener(RendererPageChangeListener listener) {
    this.pageChangeListener = listener;
  }

  public void setOnLoadCompleteListener(RendererLoadCompleteListener listener) {
    this.loadCompleteListener = listener;
  }

  public void setSpacing(int dp) {
    // Converts dp to pixels, so 8 dp at density 2.75 gives 22 px. It then re-runs the decorations
    // so the gaps update without a reload.
    pageSpacing = (int) (dp * getResources().getDisplayMetrics().density);
    recyclerView.invalidateItemDecorations();
  }

  public interface RendererErrorListener {
    void onError(Throwable t);
  }

  public interface RendererPageChangeListener {
    void onPageChanged(int page, int pageCount);
  }

  public interface RendererLoadCompleteListener {
    void onLoadComplete(int pageCount);
  }

  public class RendererLoader {
    private final RendererLoader.PdfSource source;
    private int pageIndex = 0;

    RendererLoader(RendererLoader.PdfSource source) {
      this.source = source;
    }

    private boolean isNightMode() {
      return PdfRendererPdfView.this.nightMode;
    }

    private void dispatchPageChange(int page, int pageCount) {
      if (PdfRendererPdfView.this.pageChangeListener != null) {
        PdfRendererPdfView.this.pageChangeListener.onPageChanged(page, pageCount);
      }
    }

    public RendererLoader setPageIndex(int index) {
      this.pageIndex = index;
      return this;
    }

    public void load() {
      try {
        // Closes any earlier document before opening the new file, so each load replaces the
        // previous one.
        PdfRendererPdfView.this.close();
        PdfRendererPdfView.this.fileDescriptor = source.get();
        if (PdfRendererPdfView.this.fileDescriptor == null) {
          throw new IllegalStateException("No ParcelFileDescriptor");
        }

        // PdfRenderer's constructor throws IOException for data it cannot read as a PDF, and the
        // catch below receives it.
        PdfRendererPdfView.this.adapter = new PdfPageAdapter(
                PdfRendererPdfView.this.fileDescriptor,
                new PdfPageAdapter.NightModeSupplier() {
                  @Override
                  public boolean get() {
                    return isNightMode();
                  }
                },
                new PdfPageAdapter.PageRenderedListener() {
                  @Override
                  public void onPageRendered(int position, int pageCount) {
                    dispatchPageChange(position, pageCount);
                  }
                }
        );

        recyclerView.setAdapter(adapter);
        // Reports the page count as soon as the adapter is set, before any page has been drawn.
        if (PdfRendererPdfView.this.loadCompleteListener != null) {
          PdfRendererPdfView.this.loadCompleteListener.onLoadComplete(adapter.getItemCount());
        }
        if (pageIndex >= 0 && pageIndex < adapter.getItemCount()) {
          recyclerView.scrollToPosition(pageIndex);
        }
      } catch (Throwable t) {
        if (PdfRendererPdfView.this.errorListener != null) {
          PdfRendererPdfView.this.errorListener.onError(t);
        }
      }
    }

    interface PdfSource {
      ParcelFileDescriptor get() throws FileNotFoundException;
    }
  }

  static class PdfPageAdapter extends RecyclerView.Adapter<PdfPageAdapter.PageViewHolder> {
    private final PdfRenderer renderer;
    private final ParcelFileDescriptor descriptor;
    private final NightModeSupplier source;
    private final PageRenderedListener listener;

    PdfPageAdapter(ParcelFileDescriptor descriptor, NightModeSupplier source, PageRenderedListener listener) throws IOException {
      this.descriptor = descriptor;
      this.renderer = new PdfRenderer(descriptor);
      this.source = source;
      this.listener = listener;
    }

    public void close() {
      try {
        renderer.close();
      } catch (Throwable ignored) {

      }
      try {
        descriptor.close();
      } catch (Throwable ignored) {

      }
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
      // The render is posted and the page change is reported at once, so the listener hears about
      // each row as it is bound, which may not be the page on screen.
      holder.renderAsync(renderer, position, source.get());
      if (listener != null) {
        listener.onPageRendered(position, getItemCount());
      }
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ZoomablePdfPageView pageView = new ZoomablePdfPageView(parent.getContext());
      pageView.setLayoutParams(new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      ));
      return new PageViewHolder(pageView);
    }

    @Override
    public int getItemCount() {
      return renderer.getPageCount();
    }

    interface NightModeSupplier {
      boolean get();
    }

    interface PageRenderedListener {
      void onPageRendered(int position, int pageCount);
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {
      private final ZoomablePdfPageView pageView;

      PageViewHolder(ZoomablePdfPageView pageView) {
        super(pageView);
        this.pageView = pageView;
      }

      private void renderPage(PdfRenderer renderer, int pageIndex, boolean nightMode) {
        // PdfRenderer allows only one open page at a time, so the finally block closes it even
        // when rendering fails.
        PdfRenderer.Page page = null;
        try {
          page = renderer.openPage(pageIndex);
          int pageWidth = page.getWidth();
          int pageHeight = page.getHeight();
          // Scale the page to the view's width, keeping its aspect ratio
          int targetWidth = Math.max(1, pageView.getWidth());
          int targetHeight = Math.max(1, Math.round(pageHeight * (targetWidth / (float) pageWidth)));
          Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
          // Fills with white first, so pages without a background draw on white rather than on
          // transparent.
          bitmap.eraseColor(0xffffffff);
          page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
          pageView.setNightMode(nightMode);
          pageView.setBitmap(bitmap, true);
          ViewGroup.LayoutParams params = pageView.getLayoutParams();
          // Rows start as WRAP_CONTENT; setting the height to the scaled page height sizes the row
          // to the page.
          params.height = targetHeight;
          pageView.setLayoutParams(params);
          pageView.requestLayout();
        } catch (Throwable ignored) {

        } finally {
          if (page != null) {
            page.close();
          }
        }
      }

      void renderAsync(PdfRenderer pdfRenderer, int pageIndex, boolean nightMode) {
        // Posting defers the render to a later pass of the UI thread, by which time the row has
        // usually been laid out and has a width.
        pageView.post(() -> renderPage(pdfRenderer, pageIndex, nightMode));
      }
    }
  }
}
