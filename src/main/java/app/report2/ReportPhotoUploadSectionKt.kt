/*
 * Renders a photo-upload form section: a header row with the label, a required marker and an
 * optional file count, one bordered card per photo with a delete button, a full-width upload
 * button, and optional error and hint captions. ReportPhotoUploadSection builds the layout and
 * passes each photo to ReportPhotoThumbnail, which sends its delete tap back to onDelete with that
 * photo. A remembered FocusRequester and BringIntoViewRequester are attached to the upload button,
 * so requestFocusAndReveal can target it when hasError becomes true. Screen-reader text is merged
 * into single descriptions, and the visible texts they repeat are hidden from accessibility.
 */
@file:JvmName("ReportPhotoUploadSectionKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.report2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.accessibility.accessibleDescription
import app.accessibility.accessibleError
import app.accessibility.hiddenFromAccessibility
import app.theme.AppTheme

/**
 * Fixed height for every thumbnail image or placeholder, so cards line up whether or not a bitmap
 * is present.
 */
private val ThumbnailHeight: Dp = 154.dp

/**
 * Square tap target for the delete button in each card header.
 */
private val DeleteButtonSize: Dp = 40.dp

@Composable
public fun ReportPhotoUploadSection(
  photos: List<ReportPhotoItem>,
  photoKindLabel: String,
  deleteKindLabel: String,
  fileCountLabel: String,
  uploadButtonLabel: String,
  uploadHint: String,
  onUpload: () -> Unit,
  onDelete: (ReportPhotoItem) -> Unit,
  modifier: Modifier = Modifier,
  uploadEnabled: Boolean = true,
  label: String? = null,
  note: String? = null,
  required: Boolean = false,
  showFileCount: Boolean = false,
  hasError: Boolean = false,
  onReveal: () -> Unit = {  },
  errorText: String? = null,
): Unit {
  // Both requesters are remembered so that the effect and the upload button's modifiers use the
  // same instances across recompositions.
  val focusRequester: FocusRequester = remember() { FocusRequester() }
  val bringIntoView: BringIntoViewRequester = remember() { BringIntoViewRequester() }
  // Move focus to the upload button and scroll it into view when an error is flagged.
  LaunchedEffect(hasError) {
    // The effect restarts only when hasError changes, so focus moves when it turns true, not on
    // every recomposition.
    if (hasError) {
      app.report2.requestFocusAndReveal(focusRequester, bringIntoView, onReveal)
    }
  }
  // Builds one spoken text for the header row. Example: label "Photos", required true,
  // fileCountLabel "2 files" and no note give "Photos", the required suffix, a separator, then "2
  // files". With a null label, only the file count and the optional note are read.
  val description: String = buildString {
    if (label != null) {
      append(label)
      if (required) {
        append("，必填")
      }
      append("，")
    }
    append(fileCountLabel)
    if (note != null) {
      append("，")
      append(note)
    }
  }
  Column(modifier = modifier.fillMaxWidth()) {
    // The header exposes the combined description and errorText through these modifiers, which is
    // why the visible error caption below is hidden from accessibility.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 4.dp)
        .accessibleDescription(description)
        .accessibleError(errorText), verticalAlignment = Alignment.CenterVertically
    ) {
      if (label != null) {
        Text(text = label, color = AppTheme.colors.onSurface, style = MaterialTheme.typography.body1)
        if (required) {
          Spacer(modifier = Modifier.width(2.dp))
          Text(text = "*", color = AppTheme.colors.error, style = MaterialTheme.typography.body1)
        }
      }
      // The weighted spacer pushes the count to the end of the row. The count is part of the
      // spoken description even when it is not shown.
      if (showFileCount) {
        Spacer(modifier = Modifier.weight(1F))
        Text(text = fileCountLabel, color = AppTheme.colors.onSurface, style = MaterialTheme.typography.body2)
      }
    }
    if (photos.isNotEmpty()) {
      Column(modifier = Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (photo in photos) {
          // Keying by photo.key ties each card's composition state to its photo rather than to its
          // list position when items are removed or reordered.
          androidx.compose.runtime.key(photo.key) {
            app.report2.ReportPhotoThumbnail(
              photo,
              photoKindLabel,
              deleteKindLabel,
            ) {
              // Each lambda captures the photo from its own loop pass, so a card's delete reports
              // the right item.
              onDelete(photo)
            }
          }
        }
      }
    }
    // When upload is disabled, the button changes only its colour here, and the clickable below
    // ignores taps.
    val buttonColor: Color = if (uploadEnabled) {
      AppTheme.colors.primary
    } else {
      AppTheme.colors.outline
    }
    // Modifier order matters here. clip comes before background so the fill is rounded. The focus
    // and bring-into-view requesters sit on this box so the error effect targets the button. The
    // final padding insets only the label.
    Box(modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 48.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(color = buttonColor)
        .focusRequester(focusRequester)
        .bringIntoViewRequester(bringIntoView)
        .focusHighlight()
        .clickable(enabled = uploadEnabled, role = Role.Button) {
          onUpload()
        }
        .accessibleDescription(uploadButtonLabel)
        .padding(horizontal = 16.dp, vertical = 12.dp), contentAlignment = Alignment.Center
    ) {
      Text(text = uploadButtonLabel, color = Color.White, style = MaterialTheme.typography.body1)
    }
    // This caption is hidden because accessibleError on the header already announces the error, so
    // it is not read twice.
    if (errorText != null) {
      Text(text = errorText, color = AppTheme.colors.error, style = MaterialTheme.typography.caption, modifier =
          Modifier.padding(top = 4.dp).hiddenFromAccessibility())
    }
    // An empty hint draws nothing.
    if (uploadHint.length > 0) {
      Text(text = uploadHint, color = AppTheme.colors.error, style = MaterialTheme.typography.caption, modifier =
          Modifier.padding(top = 4.dp))
    }
  }
}

@Composable
private fun ReportPhotoThumbnail(
  photo: ReportPhotoItem,
  photoKindLabel: String,
  deleteKindLabel: String,
  onDelete: () -> Unit,
): Unit {
  // Shared by the image and the placeholder. Example: photoKindLabel "Photo", subtitle "1",
  // displayName "a.jpg" give "Photo 1，a.jpg".
  val description: String = "$photoKindLabel ${photo.subtitle}，${photo.displayName}"
  Column(modifier = Modifier.fillMaxWidth().border(1.dp, AppTheme.colors.outline)) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(AppTheme.colors.primary)
        .padding(horizontal = 4.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically
    ) {
      Box(modifier = Modifier
          .size(DeleteButtonSize)
          .clickable(role = Role.Button) {
            onDelete()
          }
          .accessibleDescription("刪除$deleteKindLabel ${photo.deleteLabel}"), contentAlignment = Alignment.Center
      ) {
        Text(text = "✕", color = Color.White, style = MaterialTheme.typography.body1)
      }
      Spacer(modifier = Modifier.width(4.dp))
      // Name and capture time are hidden here because the image description already reads the
      // name.
      Text(text = photo.displayName, color = Color.White, style = MaterialTheme.typography.body2,
          modifier = Modifier.hiddenFromAccessibility())
      Spacer(modifier = Modifier.weight(1F))
      Text(text = photo.capturedAt, color = Color.White, style = MaterialTheme.typography.caption, modifier =
          Modifier.padding(end = 4.dp).hiddenFromAccessibility())
    }
    if (photo.thumbnail != null) {
      Image(bitmap = photo.thumbnail, contentDescription = description, modifier =
          Modifier.fillMaxWidth().height(ThumbnailHeight).background(AppTheme.colors.outline),
          contentScale = ContentScale.Crop)
    } else {
      // Without a bitmap, a grey box of the same height keeps the layout and still carries the
      // description.
      Box(modifier = Modifier
          .fillMaxWidth()
          .height(ThumbnailHeight)
          .background(AppTheme.colors.outline)
          .semantics { contentDescription = description }
      )
    }
  }
}
