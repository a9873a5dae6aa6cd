package dev.all4.theme.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.all4.theme.styling.SurfaceStyle
import dev.all4.theme.styling.SurfaceStyleDefaults
import dev.all4.theme.styling.resolveStyleWithOverride
import dev.all4.theme.styling.toModifier

/**
 * KoreSurface - 通用表面容器组件
 *
 * 职责：
 * 1. 接收并应用通用的 SurfaceStyle 样式配置
 * 2. 绘制统一的背景（玻璃拟态等）
 * 3. 托管子内容 (IconButton, Slider, Text, etc.)
 *
 * 用法：
 * ```
 * KoreSurface(
 *     style = SurfaceStyleDefaults.panel()
 * ) {
 *     // 任意子内容，如 灵动岛面板的 IconButtons，或者仅仅是一块背景
 * }
 * ```
 *
 * @param modifier 外部修饰符
 * @param style 容器样式配置
 * @param useGlobalGlass 是否使用全局 Glass 开关 (默认 true)
 * @param defaultStyleBuilder 当 style 为 null 时的默认样式构建器
 * @param content 内容插槽
 */
@Composable
fun KoreSurface(
    modifier: Modifier = Modifier,
    style: SurfaceStyle? = null,
    useGlobalGlass: Boolean = true,
    defaultStyleBuilder: @Composable () -> SurfaceStyle = { SurfaceStyleDefaults.panel() },
    content: @Composable () -> Unit
) {
    // defaultStyleBuilder is composable, so it must run inside composition and may read theme
    // values; it is passed along, not called here.
    val resolvedStyle = resolveStyleWithOverride(style, defaultBuilder = defaultStyleBuilder)

    // Caller modifiers come first in the chain, so their size and padding sit outside the style's
    // drawing.
    Box(modifier = modifier.then(resolvedStyle.toModifier())) {
        content()
    }
}
