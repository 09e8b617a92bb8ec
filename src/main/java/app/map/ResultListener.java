package app.map;

/**
 * Marks the list a place came from when its detail must not offer a call: OfficeDetailPage hides
 * its call button for places whose "class" is this simple name. No list in the app uses it, so
 * every office detail keeps its call button.
 */
public interface ResultListener {
}
