package lib.shared.core.model

// The icons a MultiIconGenerator row repeats; value is the character's code, drawn by the app's font.
enum class Symbol(val value: Int) {
    STAR(0x2605),
    HEART(0x2665),
    DIAMOND(0x2666),
    CLUB(0x2663),
    SPADE(0x2660),
    CIRCLE(0x25CF),
    SQUARE(0x25A0),
    TRIANGLE(0x25B2),
    SUN(0x2600),
    SMILE(0x263A)
}
