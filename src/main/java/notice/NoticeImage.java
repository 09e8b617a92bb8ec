package notice;

/**
 * 通報須知圖片
 */
public final class NoticeImage {
    private final String imageUrl;
    private final String description;

    public NoticeImage(String imageUrl, String description) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.imageUrl = imageUrl;
        this.description = description;
    }
    public final String getDescription() {
        return description;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeImage)) {
            return false;
        }
        NoticeImage other = (NoticeImage) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode reads both fields directly while equals compares them through Intrinsics.areEqual, so
        // hashing relies on neither field being null. Both fields count, so the same URL with a
        // different description is a different image.
        int result = imageUrl.hashCode();
        result = 31 * result + description.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "NoticeImage(imageUrl=" + imageUrl + ", description=" + description + ")";
    }

}
