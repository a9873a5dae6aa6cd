/*
 * Builds onboarding screens in Compose. WelcomeView stacks these items in one scrolling column: an
 * optional logo, a title and subtitle, a theme picker, preference checkboxes, one section per
 * radio group, and caller content. WelcomeSection wraps each group in a titled, bordered box, and
 * ThemeChip draws one selectable pill button. Neither view keeps any state. Selected ids and
 * checked flags come in as parameters, and user actions only go back out through callbacks, so the
 * caller must pass updated values before anything on screen changes. SimpleWelcomeView is a fixed,
 * centered greeting with a single get-started button.
 */
package dev.all4.theme.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dev.all4.theme.tokens.ThemeColors
import dev.all4.theme.tokens.ThemeDimensions

/**
 * A welcome view for app initialization and onboarding.
 *
 * This component provides a consistent setup screen with sections for theme
 * selection, preferences, and custom content.
 *
 * Example usage:
 * ```kotlin
 * WelcomeView(
 *     title = "Welcome to MyApp",
 *     subtitle = "Get started by customizing your preferences",
 *     themeOptions = listOf(
 *         ThemeOption(id = "system", name = "System"),
 *         ThemeOption(id = "light", name = "Light"),
 *         ThemeOption(id = "dark", name = "Dark")
 *     ),
 *     selectedThemeId = "system",
 *     onThemeSelected = { themeId -> ... },
 *     preferences = listOf(
 *         PreferenceItem(label = "Enable notifications", checked = checked, onCheckedChange = onChange)
 *     )
 * )
 * ```
 *
 * @param title The main title text
 * @param subtitle Optional subtitle text
 * @param logo Optional composable for the app logo
 * @param themeOptions List of theme options to display
 * @param selectedThemeId The currently selected theme ID
 * @param onThemeSelected Callback when a theme is selected
 * @param preferences List of preference checkboxes
 * @param radioGroups List of radio button groups
 * @param additionalContent Optional additional content to display
 */
@Composable
fun WelcomeView(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    logo: (@Composable () -> Unit)? = null,
    themeOptions: List<ThemeOption> = emptyList(),
    selectedThemeId: String = "",
    onThemeSelected: (String) -> Unit = {},
    preferences: List<PreferenceItem> = emptyList(),
    radioGroups: List<RadioOptionGroup> = emptyList(),
    additionalContent: (@Composable () -> Unit)? = null,
) {
    // Modifier order matters here. The background comes before the padding, so the color fills the
    // whole area. The padding comes before verticalScroll, so the inset stays put while the
    // content scrolls inside it. spacedBy(lg) puts the same gap between every child that is
    // actually emitted, and a null logo or an empty section adds no gap.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(ThemeColors.background)
                .padding(ThemeDimensions.Spacing.lg)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.lg),
    ) {
        // Logo
        logo?.invoke()

        // Title and subtitle
        Column(
            verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
        ) {
            // The title is always shown. Its bold weight overrides the weight from the
            // headlineLarge style.
            Text(
                text = title,
                style = MaterialTheme.typography.headlineLarge,
                fontWeight = FontWeight.Bold,
                color = ThemeColors.textPrimary,
            )

            // The subtitle is drawn only when it is non-null. An empty string still produces a
            // Text, which adds its line height and the xs gap.
            subtitle?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyLarge,
                    color = ThemeColors.textSecondary,
                )
            }
        }

        // Theme selector
        if (themeOptions.isNotEmpty()) {
            // The section is skipped when the list is empty, which is the default.
            WelcomeSection("Theme") {
                // FlowRow wraps chips onto new lines when the width runs out, using sm spacing
                // both across and down.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
                    verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
                ) {
                    // A chip is highlighted when its id equals selectedThemeId. With the default
                    // "" and no option that has that id, no chip is highlighted. If two options
                    // share an id, both are highlighted and both send the same id.
                    themeOptions.forEach { theme ->
                        ThemeChip(
                            theme = theme,
                            isSelected = theme.id == selectedThemeId,
                            onClick = { onThemeSelected(theme.id) },
                        )
                    }
                }
            }
        }

        // Preferences
        if (preferences.isNotEmpty()) {
            // Like the theme section, this one appears only when at least one PreferenceItem is
            // given.
            WelcomeSection("Preferences") {
                Column(verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm)) {
                    // Each item becomes a checkbox followed by its label, with an optional
                    // description under the label.
                    preferences.forEach { pref ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The checkbox shows pref.checked and passes the new Boolean to
                            // pref.onCheckedChange. It stays unchanged until the caller supplies
                            // an item with the updated flag.
                            Checkbox(
                                checked = pref.checked,
                                onCheckedChange = pref.onCheckedChange,
                            )
                            // The label and description share one inner Column, so the description
                            // sits under the label and not beside the checkbox.
                            Column {
                                Text(
                                    text = pref.label,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = ThemeColors.textPrimary,
                                )
                                // The description line is added only when it is non-null.
                                pref.description?.let {
                                    Text(
                                        text = it,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = ThemeColors.textSecondary,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Radio button groups
        radioGroups.forEach { group ->
            WelcomeSection(group.title) {
                // All options of a group sit in one non-wrapping row with md spacing, unlike the
                // theme chips, which wrap.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.md),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each option pairs a radio button with its label. Every group gets its own
                    // section, even one whose options list is empty.
                    group.options.forEach { option ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // An option is selected when its id equals group.selectedId. Clicking
                            // reports the option's id, even if that option is already selected.
                            RadioButton(
                                selected = option.id == group.selectedId,
                                onClick = { group.onSelectionChange(option.id) },
                            )
                            // The label has no click handler, so only the radio button itself
                            // changes the selection.
                            Text(
                                text = option.label,
                                style = MaterialTheme.typography.bodyMedium,
                                color = ThemeColors.textPrimary,
                            )
                        }
                    }
                }
            }
        }

        // Additional content
        additionalContent?.invoke()
    }
}

/**
 * Puts a section title above a full-width box with a 1dp border and md rounded corners. It is used
 * for the theme, preferences and each radio group.
 */
@Composable
private fun WelcomeSection(
    title: String,
    content: @Composable () -> Unit,
) {
    // The title and the box are separated by sm spacing.
    Column(
        verticalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.sm),
    ) {
        // The title uses titleMedium with a SemiBold weight.
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
            color = ThemeColors.textPrimary,
        )

        // The border is applied before the padding, so the outline sits on the box's outer edge
        // and the content is inset by md inside it.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = ThemeColors.border,
                        shape = RoundedCornerShape(ThemeDimensions.CornerRadius.md),
                    ).padding(ThemeDimensions.Spacing.md),
        ) {
            // The content runs inside a Column, so anything it emits stacks vertically with no
            // extra spacing.
            content()
        }
    }
}

/**
 * Draws one theme choice as a fully rounded button whose colors depend on isSelected. The click is
 * passed straight to onClick.
 */
@Composable
private fun ThemeChip(
    theme: ThemeOption,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // A selected chip is filled with the accent color, and an unselected one with surface1.
    val backgroundColor =
        if (isSelected) {
            ThemeColors.accentPrimary
        } else {
            ThemeColors.surface1
        }

    // The text is white on the accent fill and textPrimary otherwise. The Icon and Text inside
    // take this contentColor.
    val textColor =
        if (isSelected) {
            Color.White
        } else {
            ThemeColors.textPrimary
        }

    Button(
        onClick = onClick,
        shape = RoundedCornerShape(ThemeDimensions.CornerRadius.full),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = backgroundColor,
                contentColor = textColor,
            ),
    ) {
        // The icon and the name sit in a row with xs spacing, centered vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(ThemeDimensions.Spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The property is copied into a local value so that the null check can smart-cast it
            // for Icon.
            val imageVector = theme.icon
            if (imageVector != null) {
                // The vector icon is drawn at 18dp and uses the theme name as its accessibility
                // description.
                Icon(
                    imageVector = imageVector,
                    contentDescription = theme.name,
                    modifier = Modifier.size(18.dp),
                )
            }
            // The painter icon is checked separately. If an option sets both icon and iconPainter,
            // both icons appear side by side before the name.
            val painter = theme.iconPainter
            if (painter != null) {
                Icon(
                    painter = painter,
                    contentDescription = theme.name,
                    modifier = Modifier.size(18.dp),
                )
            }
            // The name is always shown, even when an icon is present.
            Text(theme.name)
        }
    }
}

/**
 * Simplified welcome view without preferences
 */
@Composable
fun SimpleWelcomeView(
    appName: String,
    modifier: Modifier = Modifier,
    logo: (@Composable () -> Unit)? = null,
    onGetStarted: () -> Unit = {},
) {
    // The layout is centered on both axes and does not scroll, so content taller than the screen
    // is cut off. Padding here is xl, compared with lg in WelcomeView.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(ThemeColors.background)
                .padding(ThemeDimensions.Spacing.xl),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // When logo is null, nothing is drawn here, but the spacer below still adds lg height
        // above the heading.
        logo?.invoke()

        // Fixed spacers set the gaps: lg, then md, then xl. This view uses them in place of the
        // spacedBy arrangement used by WelcomeView.
        Spacer(Modifier.height(ThemeDimensions.Spacing.lg))

        // The heading puts appName into a fixed greeting. An empty name leaves just the greeting
        // with a trailing space.
        Text(
            text = "Welcome to $appName",
            style = MaterialTheme.typography.headlineLarge,
            fontWeight = FontWeight.Bold,
            color = ThemeColors.textPrimary,
        )

        // The gap between the heading and the subtitle is md.
        Spacer(Modifier.height(ThemeDimensions.Spacing.md))

        // The subtitle text is fixed and cannot be changed by the caller.
        Text(
            text = "Get started by exploring the features",
            style = MaterialTheme.typography.bodyLarge,
            color = ThemeColors.textSecondary,
        )

        // The xl spacer separates the text block from the button.
        Spacer(Modifier.height(ThemeDimensions.Spacing.xl))

        // Only the container color is set to the accent. The text color falls back to the default
        // from ButtonDefaults.buttonColors.
        Button(
            onClick = onGetStarted,
            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.accentPrimary),
        ) {
            // The button label is fixed, and tapping it calls onGetStarted, which does nothing by
            // default.
            Text("Get Started")
        }
    }
}
