package shared.lib.core.icons

// Icons of assets/fonts/fontawesome-webfont.ttf (FontAwesome 4.7), each glyph its character there.
enum class FontIcon(val glyph: String) {
    STAR("\uf005"),
    HEART("\uf004"),
    HOME("\uf015"),
    LEMON_ALT("\uf094"),
    ROCKET("\uf135"),
    CIRCLE("\uf111"),
    PLANE("\uf072"),
    STOP("\uf04d")
}
