package app.media;

/**
 * In-memory text held for the session: the neighborhood-watch token that WatchLoginFragment (T04)
 * stores and the road-line and box uploaders (T05, T06) send.
 */
public final class TextStore {
    private static final TextStore instance = new TextStore();

    private volatile String text = "";

    private TextStore() {}

    public static TextStore getInstance() {
        return instance;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
