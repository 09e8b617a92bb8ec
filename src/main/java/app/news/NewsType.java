/*
 * Lists the actions a news menu entry can carry.
 */
package app.news;

public enum NewsType {
    NONE, NEWS, VIDEO, FRAUD;

    /**
     * Any other value, including null, maps to NONE.
     */
    public static NewsType fromObject(Object object) {
        if (object instanceof NewsType) {
            return (NewsType) object;
        }
        return NONE;
    }
}
