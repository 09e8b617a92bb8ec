/*
 * Turns the report notice's raw inputs into one ordered list of HtmlBlock values for the dialog.
 * buildNoticeItems sets the order: description first, then each image with its caption, then the
 * privacy heading and policy. extractBody cuts full HTML documents down before parsing, and
 * parseImages turns the photo JSON into NoticeImage values and drops entries it cannot use. All
 * methods are static and hold no state.
 */
package notice;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import androidx.compose.ui.text.AnnotatedString;

/**
 * 通報須知頁面內容解析器；把說明 HTML、條列照片與隱私權政策整理成 HTML 區塊清單。
 */
public final class NoticeParser {
    /**
     * 將通報須知各區塊轉成 Compose HTML 區塊內容。
     */
    public static final List<HtmlBlock> buildNoticeItems(String descHtml, List<NoticeImage> images, String privacyTitle, String privacyDocument, String unavailableText, NoticeInlineColors colors) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descHtml, "descHtml");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privacyTitle, "privacyTitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privacyDocument, "privacyDocument");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unavailableText, "unavailableText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colors, "colors");
        // Blocks are appended in display order, so the order of the adds below is the order the
        // dialog shows them.
        List items = kotlin.collections.CollectionsKt.createListBuilder();
        List descItems = HtmlKt.parseHtmlBlocks(extractBody(descHtml), colors);
        // An empty parse result becomes a single paragraph of unavailableText, so the description
        // section always has at least one block.
        if (descItems.isEmpty()) {
            items.add(new HtmlBlock.Paragraph(new AnnotatedString(unavailableText, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()), 0, false, false, 14, null));
        } else {
            items.addAll((Collection) descItems);
        }
        for (NoticeImage image : images) {
            items.add(new HtmlBlock.Image(image.getImageUrl(), null, false, 6, null));
            // Captions are parsed as fragments, without extractBody. Each image block is followed
            // directly by its own caption blocks, which may be none.
            items.addAll((Collection) HtmlKt.parseHtmlBlocks(image.getDescription(), colors));
        }
        // The privacy heading is added even when privacyDocument is empty, as it is when the asset
        // fails to load.
        items.add(new HtmlBlock.Heading(new AnnotatedString(privacyTitle, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()), true, false, 4, null));
        items.addAll((Collection) HtmlKt.parseHtmlBlocks(extractBody(privacyDocument), colors));
        return kotlin.collections.CollectionsKt.build(items);
    }

    //从整份 HTML 文件中只取 <body> 之間的內容（去掉 <head>/<style> 等）。
    public static final String extractBody(String document) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(document, "document");
        int first = yc.p_2.c0(document, "<body", 0, true, 2, (Object) null);
        // A negative first result means the input is treated as a fragment and returned unchanged.
        if (first < 0) {
            return document;
        }
        int start = yc.p_2.b0(document, '>', first, false, 4, (Object) null);
        int end = yc.p_2.i0(document, "</body", 0, true, 2, (Object) null);
        // If either position is negative, or the closing position is not after start, the input is
        // returned whole rather than cut. Below, start + 1 drops the character found at start
        // itself.
        if (start < 0 || end <= start) {
            return document;
        }
        String substring = document.substring(start + 1, end);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * 解析條列照片 JSON。
     */
    public static final List<NoticeImage> parseImages(String json) {
        NoticeImage target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        if (kotlin.text.StringsKt.isBlank(json)) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        try {
            // Malformed JSON or a non-array top level throws JSONException, which yields an empty
            // list. Entries that are not objects, or whose image is blank, are skipped, and a
            // missing description becomes an empty string. For example
            // [{"image":"a.png"},3,{"image":" "}] gives one NoticeImage with URL a.png and an
            // empty description.
            JSONArray array = new JSONArray(json);
            Iterable indices = kotlin.ranges.RangesKt.until(0, array.length());
            Collection images = new ArrayList();
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    JSONObject item = object;
                    String imageUrl = item.optString("image");
                    kotlin.jvm.internal.Intrinsics.checkNotNull(imageUrl);
                    if (kotlin.text.StringsKt.isBlank(imageUrl)) {
                        target = null;
                    } else {
                        String description = item.optString("description");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "optString(...)");
                        target = new NoticeImage(imageUrl, description);
                    }
                } else {
                    target = null;
                }
                if (target != null) {
                    images.add(target);
                }
            }
            return (List) images;
        } catch (JSONException e) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }
}
