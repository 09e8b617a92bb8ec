/*
 * Lays Home out as one full-screen column with the top bar, a scrolling middle area and a
 * quick-action row fixed at the bottom. Tile taps and the settings icon become HomeEvent values
 * sent through onEvent, while a quick-action tap goes straight to onQuickAction with its item.
 * Each tile's unread count comes from state.badgeCount. Theme colors are held as numbers and are
 * turned into Compose Colors with toULong at each use.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.PoliceTopBar
import com.PoliceAPP.R
import theme.ThemeColorsHolder

/**
 * Home's content: the top bar with the settings icon, the banner, the nine menu tiles with their
 * unread badges, and the three quick actions. Dialogs are drawn by Home itself.
 */
@Composable
fun HomeScreen(
    state: HomeUiState,
    onEvent: (HomeEvent) -> Unit,
    onQuickAction: (SecondaryMenuItem) -> Unit,
) {
    // getColors takes the composer and a flags argument explicitly, so currentComposer and 0 are
    // passed by hand.
    val colors = ThemeColorsHolder.INSTANCE.getColors(currentComposer, 0)
    Column(
        Modifier
            .fillMaxSize()
            .background(Color(colors.listBackground.toULong())),
    ) {
        // The trailing action slot gets the settings button built by settingsAction, which sends
        // SettingClicked when tapped.
        PoliceTopBar.showTopBar(
            stringResource(R.string.app_name), Modifier, null, null, true,
            settingsAction { onEvent(HomeEvent.SettingClicked.INSTANCE) },
            currentComposer, 0, 0,
        )
        // weight(1f) gives the scroll area only the height left after the top bar and the
        // quick-action row, so the quick actions stay pinned while the tiles scroll.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            HomeHero.HomeHero(Modifier.fillMaxWidth(), currentComposer, 0, 0)
            // chunked(3) makes rows of three. Eight items, for example, would give rows of 3, 3
            // and 2, and the last two tiles would each take half the width because every tile
            // weighs 1f.
            HomeMenuItem.getItems().chunked(3).forEach { row ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    (row as List<HomeMenuItem>).forEach { item ->
                        MenuTile(item, state.badgeCount(item)) { onEvent(HomeEvent.MenuClicked(item)) }
                    }
                }
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            @Suppress("UNCHECKED_CAST")
            (SecondaryMenuItem.getItems() as List<SecondaryMenuItem>).forEach { item ->
                val background = when (item) {
                    // The when has no else branch, so it compiles only while these three cover
                    // every SecondaryMenuItem, and a new item needs its own color here.
                    SecondaryMenuItem.HELP -> colors.quickHelp
                    SecondaryMenuItem.REFUGE -> colors.quickRefuge
                    SecondaryMenuItem.SOS -> colors.quickSos
                }
                // Quick actions bypass onEvent; the caller decides what each one does.
                QuickAction(item, Color(background.toULong())) { onQuickAction(item) }
            }
        }
    }
}

/** The top bar's trailing action: the settings icon of HomeComposables as a button. */
@Suppress("UNCHECKED_CAST")
private fun settingsAction(onClick: () -> Unit): (RowScope, Composer, Int) -> Unit {
    // The button is written as a composable RowScope lambda, the shape the top bar's action slot
    // draws.
    val action: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onClick) {
            HomeComposables.INSTANCE.settingsIconLambda.invoke(currentComposer, 0)
        }
    }
    // A plain cast to the three-argument type would fail the arity check mentioned on erased, so
    // the cast goes through erased instead.
    return erased(action)
}

/** An unchecked cast without Kotlin's function-arity check (a composable lambda reports arity 2). */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T

/**
 * One tile with weight 1f in its row: a centred title, a corner badge, and one spoken description
 * for the whole tile.
 */
@Composable
private fun RowScope.MenuTile(item: HomeMenuItem, badge: Int, onClick: () -> Unit) {
    val title = stringResource(item.titleRes)
    val hint = item.hintRes?.let { stringResource(it) }
    // A badge over 99 picks the "many" phrase without a number, 1 to 99 formats the count into the
    // phrase, and zero or less gives no phrase. For example, 5 yields the counted phrase and 150
    // yields the "many" phrase.
    val unread = when {
        badge > 99 -> stringResource(R.string.home_a11y_unread_many)
        badge > 0 -> stringResource(R.string.home_a11y_unread, badge)
        else -> null
    }
    // listOfNotNull drops a missing unread phrase or hint, so the full-width comma appears only
    // between parts that are present. With badge 0, a title and a hint give "title，hint".
    val description = listOfNotNull(title, unread, hint).joinToString("，")
    val colors = ThemeColorsHolder.INSTANCE.getColors(currentComposer, 0)
    // The min height of 88dp lets the tile grow with large text. Clickable with Role.Button plus
    // merged semantics make the tile one focusable button that carries description.
    Box(
        Modifier
            .weight(1f)
            .padding(4.dp)
            .heightIn(min = 88.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(1.dp, Color(colors.cardBorder.toULong()), RoundedCornerShape(8.dp))
            .clickable(role = Role.Button, onClick = onClick)
            .semantics(mergeDescendants = true) { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Text(title, color = Color(colors.cardLabel.toULong()), fontSize = 16.sp, textAlign = TextAlign.Center)
        // The visible badge is capped to match the spoken text: 120 shows "99+".
        if (badge > 0) {
            // Padding before background sets the pill's inset from the corner, and padding after
            // it gives the number horizontal room inside the pill.
            Text(
                if (badge > 99) "99+" else badge.toString(),
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .background(Color(colors.badge.toULong()), RoundedCornerShape(10.dp))
                    .padding(horizontal = 6.dp),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * A quick-action button: weight 1f lets the buttons share the row evenly between 8dp gaps.
 */
@Composable
private fun RowScope.QuickAction(item: SecondaryMenuItem, background: Color, onClick: () -> Unit) {
    Box(
        Modifier
            .weight(1f)
            .heightIn(min = 56.dp)
            .background(background, RoundedCornerShape(8.dp))
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Clickable merges this Text into the button, so its title is what accessibility services
        // read.
        Text(stringResource(item.titleRes), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
    }
}
