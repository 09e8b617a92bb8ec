/*
 * Wraps a PdfRendererPdfView in a frame and offers a builder-style loader. fromFile captures the
 * file, PdfViewLoader collects options, and load() pushes night mode and spacing to the renderer
 * before asking it to open the file at the chosen page. The listener setters wrap the caller's
 * listeners in adapters for the renderer's own listener types. The static notify methods call a
 * listener only when it is non-null.
 */
package gov.alvavo.police.view.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

import listener.ErrorListenerAdapter;
import listener.LoadCompleteListenerAdapter;
import listener.PageChangeListenerAdapter;

public class PDFView extends FrameLayout {

    /**
     * Fills the whole frame; every display and listener call on this view is forwarded to it.
     */
    private final PdfRendererPdfView renderer;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new PdfRendererPdfView(context);
        addView(renderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Public entry points that each forward to a private helper, which skips a null listener.
     */
    public static void notifyError(OnErrorListener listener, Throwable t) {
        PDFView.reportError(listener, t);
    }

    public static void notifyPageChange(OnPageChangeListener listener, int page, int pageCount) {
        PDFView.reportPageChange(listener, page, pageCount);
    }

    public static void notifyLoadComplete(OnLoadCompleteListener listener, int pageCount) {
        PDFView.reportLoadComplete(listener, pageCount);
    }

    private static void reportError(OnErrorListener listener, Throwable t) {
        if (listener != null) {
            listener.onError(t);
        }
    }

    private static void reportPageChange(OnPageChangeListener listener, int page, int pageCount) {
        if (listener != null) {
            listener.onPageChanged(page, pageCount);
        }
    }

    private static void reportLoadComplete(OnLoadCompleteListener listener, int pageCount) {
        if (listener != null) {
            listener.onLoadComplete(pageCount);
        }
    }

    private PdfRendererPdfView.RendererLoader openSource(File file) {
        return renderer.newLoader(file);
    }

    public PdfViewLoader fromFile(File file) {
        // The file is not opened here; the provider creates the renderer's loader only when load()
        // runs.
        return new PdfViewLoader(new PdfViewLoader.PageSourceProvider() {
            @Override
            public PdfRendererPdfView.RendererLoader get() {
                return openSource(file);
            }
        });
    }

    public void setOnErrorListener(OnErrorListener listener) {
        renderer.setOnErrorListener(new ErrorListenerAdapter(listener));
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        renderer.setOnPageChangeListener(new PageChangeListenerAdapter(listener));
    }

    public void setOnLoadCompleteListener(OnLoadCompleteListener listener) {
        renderer.setOnLoadCompleteListener(new LoadCompleteListenerAdapter(listener));
    }

    /**
     * Takes dp; the renderer converts the value to pixels.
     */
    public void setSpacing(int dp) {
        renderer.setSpacing(dp);
    }

    public void setNightMode(boolean enabled) {
        renderer.setNightMode(enabled);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    public interface OnLoadCompleteListener {
        void onLoadComplete(int pageCount);
    }

    /**
     * An inner class, so that load() can reach this view's renderer; fromFile creates it.
     */
    public class PdfViewLoader {
        private final PageSourceProvider source;
        private boolean antialiasing;
        private int pageIndex;
        private boolean swipeEnabled;
        private boolean doubleTapZoom;
        private boolean pageFling;
        private boolean nightMode;
        private int spacing;

        PdfViewLoader(PageSourceProvider source) {
            pageIndex = 0;
            swipeEnabled = true;
            doubleTapZoom = false;
            antialiasing = true;
            pageFling = true;
            nightMode = false;
            spacing = 0;
            this.source = source;
        }

        /**
         * Zero-based; an index outside the document is ignored and the view stays at the top.
         */
        public PdfViewLoader setPageIndex(int index) {
            pageIndex = index;
            return this;
        }

        public PdfViewLoader setSwipeEnabled(boolean enabled) {
            swipeEnabled = enabled;
            return this;
        }

        public PdfViewLoader setDoubleTapZoom(boolean enabled) {
            doubleTapZoom = enabled;
            return this;
        }

        public PdfViewLoader setAntialiasing(boolean enabled) {
            antialiasing = enabled;
            return this;
        }

        public PdfViewLoader setPageFling(boolean enabled) {
            pageFling = enabled;
            return this;
        }

        // Names the callers use for the setters above.
        public PdfViewLoader defaultPage(int index) { return setPageIndex(index); }
        public PdfViewLoader enableSwipe(boolean enabled) { return setSwipeEnabled(enabled); }
        public PdfViewLoader enableDoubletap(boolean enabled) { return setDoubleTapZoom(enabled); }
        public PdfViewLoader enableAntialiasing(boolean enabled) { return setAntialiasing(enabled); }
        // Pages always run vertically and are drawn in the platform renderer's display mode, so
        // these two settings have nothing to change.
        public PdfViewLoader swipeHorizontal(boolean horizontal) { return this; }
        public PdfViewLoader enableAnnotationRendering(boolean enabled) { return this; }

        public void load() {
            // Night mode and spacing come from this loader's fields, which start as false and 0,
            // so these calls replace values given earlier through PDFView.setNightMode or
            // setSpacing.
            renderer.setNightMode(nightMode);
            renderer.setSpacing(spacing);
            // Opening failures, such as a missing file, are caught inside the renderer loader's
            // load and sent to its error listener rather than thrown from here.
            source.get()
                    .setPageIndex(pageIndex)
                    .load();
        }

        interface PageSourceProvider {
            PdfRendererPdfView.RendererLoader get();
        }
    }
}
